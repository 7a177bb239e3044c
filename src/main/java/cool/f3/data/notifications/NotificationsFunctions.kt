/*
 * Turns pages of notifications from the API into database rows and follow-request preferences.
 * storePage, called directly or through storePageAsync, writes the three follow-request counters
 * first. It then builds notification entities, profiles and answer feed items and commits them in
 * one database transaction, optionally clearing the cached notifications first.
 * saveQuestionFeedItems and markAsRead write further answer pages and read state into the same
 * tables.
 */
package cool.f3.data.notifications

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.NotificationsPage
import cool.f3.api.rest.model.v1.QuestionFeedItemsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.NotificationEntity
import cool.app.db.entities.NotificationType
import cool.app.db.entities.QuestionFeedItemEntity
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class NotificationsFunctions @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("followRequestCount")
    lateinit var followRequestCount: Preference<Int>

    @Inject @Named("followRequestUserCredentials")
    lateinit var followRequestUserCredentials: Preference<String>

    @Inject @Named("newFollowRequestCount")
    lateinit var newFollowRequestCount: Preference<Int>

    @Inject
    lateinit var f3Database: F3Database

    /**
     * Runs inside storePage's transaction, so the clear and the inserts are committed together and
     * a failing insert does not leave the cache cleared.
     */
    private fun commitNotifications(
        shouldClearCached: Boolean,
        basicProfiles: HashSet<BasicProfileIn>,
        questionFeedItems: ArrayList<QuestionFeedItemEntity>,
        notifications: List<NotificationEntity>
    ) {
        if (shouldClearCached) {
            clearCachedNotifications()
        }
        with(f3Database) {
            profileDao().insertProfiles(basicProfiles.toList())
            notificationDao().insertAll(questionFeedItems)
            participantDao().insertParticipants(notifications)
        }
    }

    private fun processPage(page: NotificationsPage?, clearCache: Boolean) {
        storePage(page, clearCache)
    }

    fun clearCachedNotifications() {
        f3Database.notificationDao().clear()
        f3Database.participantDao().clearParticipants()
    }

    fun storePage(page: NotificationsPage?, clearCachedNotifications: Boolean) {
        // A null page stores nothing, not even the follow-request counts.
        page?.also {
            // The counters are written before and outside the transaction, so they stay set even
            // if the commit fails.
            followRequestCount.set(it.followerRequestCount)
            followRequestUserCredentials.set(it.followerRequestUserName)
            newFollowRequestCount.set(it.newFollowerRequestCount)

            val notifications = page.data
                .map { NotificationEntity.fromNotification(it) }
                .filter { it.type != NotificationType.UNKNOWN }
            val basicProfiles = HashSet<BasicProfileIn>(notifications.size)
            val questionFeedItems = ArrayList<QuestionFeedItemEntity>()

            // Collects the profiles and answers referenced by the notifications
            page.data.forEach { notification ->
                notification.newAnswerNotificationV2?.also {
                    // Each answer becomes a feed item keyed by the notification's id, along with
                    // its author's profile.
                    it.answersPage.answers.forEach { answer ->
                        questionFeedItems += QuestionFeedItemEntity.create(notification.id, answer)
                        basicProfiles.add(BasicProfileIn.fromBasicProfile(answer.basicProfile))
                    }
                } ?: run {
                    // Only reached when newAnswerNotificationV2 is null. Takes the first non-null
                    // profile in this order, so a follow notification wins over a friend one if
                    // both are set, and adds nothing when all are null.
                    val profile = notification.newFollowerNotification?.basicProfile
                        ?: notification.newFriendNotification?.basicProfile
                        ?: notification.newAnswerLikeNotification?.basicProfile
                        ?: notification.newPostLikeNotification?.basicProfile
                        ?: notification.newFollowerRequestNotification?.basicProfile
                        ?: notification.newFollowingRequestAcceptNotification?.basicProfile
                        ?: notification.bffLikeSummaryNotification?.basicProfile
                        ?: notification.newBFFMatchNotification?.basicProfile
                        ?: notification.newAnswerReactionNotification?.basicProfile
                        ?: notification.newAnswerMentionNotification?.basicProfile

                    profile?.also {
                        basicProfiles.add(BasicProfileIn.fromBasicProfile(it))
                    }
                }
            }

            f3Database.runInTransaction {
                commitNotifications(
                    clearCachedNotifications,
                    basicProfiles,
                    questionFeedItems,
                    notifications
                )
            }
        }
    }

    /**
     * Stores a page of the notification's question feed: each answer under the notification's id, and its
     * author's profile.
     */
    fun saveQuestionFeedItems(notificationId: String, page: QuestionFeedItemsPage) {
        f3Database.runInTransaction {
            f3Database.profileDao().insertProfiles(page.answers.map { BasicProfileIn.fromBasicProfile(it.basicProfile) })
            f3Database.notificationDao().insertAll(page.answers.map { QuestionFeedItemEntity.create(notificationId, it) })
        }
    }

    /**
     * Read state lives in the table written by participantDao, which is where storePage puts the
     * notification entities.
     */
    fun markAsRead(notificationId:String)
    {
        f3Database.participantDao().markParticipantRead(notificationId)
    }



    /**
     * Nothing runs until the Completable is subscribed, and exceptions from the database reach the
     * subscriber's onError.
     */
    fun storePageAsync(page: NotificationsPage?, clearCache: Boolean): Completable = Completable.fromAction { processPage(page, clearCache) }

}
