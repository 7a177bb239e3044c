/*
 * Turns a push message's string map into local state changes and notifications. handleNotification
 * dispatches on the "type" entry. Many branches bump preference counters or flags, then either
 * show a notification at once or hand work to the CompletionListener with the show step as its
 * completion action. The notification and question helpers hold that pattern for the two large
 * groups of types, and countUnread runs inside each saved chat message's completable.
 */
package cool.f3.service

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.app.utils.PreferenceHolder
import cool.data.bff.BffFriendRequestsSummary
import cool.data.bff.BffFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.questions.QuestionsRateLimiter
import cool.f3.db.F3Database
import cool.f3.ui.common.AndroidNotificationsFunctions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import javax.inject.Inject
import javax.inject.Named

/**
 * Handles the data of a push message: updates the counters and flags that the screens read, and
 * shows the notification for the push's "type". Work that must finish first (storing a chat
 * message, the notifications page) goes through [CompletionListener.execute], which runs the
 * notification only once the work completed.
 */
class MessageHandler(private val completionListener: CompletionListener) {

    /**
     * The handler never subscribes to the completables it builds; the implementation given to the
     * constructor decides where and when each one runs.
     */
    interface CompletionListener {
        fun execute(completable: Completable, onComplete: Action)
    }

    /**
     * All fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var bffFunctions: BffFunctions
    @Inject lateinit var chatFunctions: ChatFunctions
    @Inject lateinit var chatMessagesFunctions: ChatMessagesFunctions
    @Inject lateinit var f3Database: F3Database
    @Inject lateinit var notificationsFunctions: NotificationsFunctions
    @Inject lateinit var questionsFunctions: QuestionsFunctions
    @Inject lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject @Named("chatRequestUserCredentials") lateinit var chatRequestUserCredentials: Preference<String>
    @Inject @Named("pendingNotificationTitle") lateinit var pendingNotificationTitle: Preference<String>
    /**
     * Read inside the completion action, so it reflects whether the app is in front once the page
     * is stored, not when the push arrived.
     */
    @Inject @Named("appInForeground") lateinit var appInForeground: InMemory<Boolean>
    @Inject @Named("chatRequestCount") lateinit var chatRequestCount: Preference<Int>
    @Inject @Named("dailyTopicId") lateinit var dailyTopicId: Preference<String>
    @Inject @Named("newChatRequestCount") lateinit var newChatRequestCount: Preference<Int>
    @Inject @Named("unseenBffCount") lateinit var unseenBffCount: Preference<Int>
    @Inject @Named("unseenChatsCount") lateinit var unseenChatsCount: Preference<Int>
    @Inject lateinit var notificationsRateLimiter: PreferenceHolder
    @Inject @Named("unseenNotificationsCount") lateinit var unseenNotificationsCount: Preference<Int>
    @Inject @Named("unseenQuestionsCount") lateinit var unseenQuestionsCount: Preference<Int>
    @Inject @field:QuestionsRateLimiter lateinit var questionsRateLimiter: PreferenceHolder
    @Inject lateinit var bffFriendRequestsSummary: Preference<BffFriendRequestsSummary>
    @Inject @Named("shouldFetchBff") lateinit var shouldFetchBff: InMemory<Boolean>
    @Inject @Named("hasUnseenInterestGroupsQuestions") lateinit var hasUnseenInterestGroupsQuestions: Preference<Boolean>
    @Inject @Named("hasUnseenNearbyQuestions") lateinit var hasUnseenNearbyQuestions: Preference<Boolean>
    @Inject @Named("dailyTopicText") lateinit var dailyTopicText: Preference<String>
    @Inject @Named("showBffRequestsBadgeBottomMenu") lateinit var showBffRequestsBadgeBottomMenu: Preference<Boolean>
    @Inject @Named("topicAsPostEnabled") lateinit var topicAsPostEnabled: Preference<Boolean>

    fun handleNotification(data: Map<String, String>) {
        // Falls back to 1 when the entry is absent or not a whole number: "3" gives 3, while
        // "three" or a missing key gives 1. Only the answer, reaction and bff-friend branches use
        // it.
        val count = data["count"]?.toIntOrNull() ?: 1
        // A missing or unknown type matches no branch, and the call then does nothing.
        when (data["type"]) {
            "new_answer" -> notification(data) { androidNotificationsFunctions.handleNewPostPush(data, count) }
            "new_answer_like", "new_post_like" -> notification(data) { androidNotificationsFunctions.handleNewAnswerLikePush(data) }
            "new_follower" -> notification(data) { androidNotificationsFunctions.handleNewFollowerPush(data) }
            "new_follower_request" -> notification(data) { androidNotificationsFunctions.handleNewFollowRequestPush(data) }
            "new_friend" -> notification(data) { androidNotificationsFunctions.handleNewFriendPush(data) }
            "new_answer_reaction", "new_reaction_reaction" -> notification(data) { androidNotificationsFunctions.handleNewReactionPush(data, count) }
            "new_post_reaction" -> notification(data) { androidNotificationsFunctions.handleNewPostReactionPush(data) }
            "new_question" -> question(unseenQuestionsCount.get() + 1) { androidNotificationsFunctions.handleNewQuestionPush(data) }
            "new_nearby_question" -> {
                // Nearby and interest-group questions set their flag but pass the current count
                // unchanged: with 4 unseen, new_question stores 5 while this stores 4.
                hasUnseenNearbyQuestions.set(true)
                question(unseenQuestionsCount.get()) { androidNotificationsFunctions.handleNewNearbyQuestionPush(data) }
            }
            "new_interest_group_question" -> {
                hasUnseenInterestGroupsQuestions.set(true)
                question(unseenQuestionsCount.get()) { androidNotificationsFunctions.handleNewInterestGroupQuestionPush(data) }
            }
            "new_question_of_the_day" -> question(unseenQuestionsCount.get() + 1) { androidNotificationsFunctions.handleNewQuestionOfTheDayPush(data) }
            "new_daily_question_topic" -> {
                // Without topic_id nothing is stored or shown; a missing text is stored as an
                // empty string.
                val topicId = data["topic_id"] ?: return
                val text = data["text"].orEmpty()
                dailyTopicId.set(topicId)
                dailyTopicText.set(text)
                // With topics posted as answers, the topic shows in the app only, without a notification.
                if (!topicAsPostEnabled.get()) androidNotificationsFunctions.showDailyQuestionTopicNotification(topicId, text)
            }
            "new_chat_message" -> {
                // Both ids are required. The unseen chats count grows before the fetch, so it
                // stays raised even when fetching or saving fails.
                val chatId = data["chat_id"] ?: return
                val messageId = data["chat_message_id"] ?: return
                unseenChatsCount.set(unseenChatsCount.get() + 1)
                // The chat is made sure to exist first, and its result feeds the lookup of the
                // message by id. concat then saves the page's messages one after another in list
                // order, counting each as unread right after its save.
                completionListener.execute(
                    chatFunctions.ensureChatExists(chatId, data["user_id"].orEmpty())
                        .flatMap { apiFunctions.getMessagesByIds(it, messageId) }
                        .flatMapCompletable { page -> Completable.concat(page.chatMessages.map { message ->
                            chatMessagesFunctions.saveChatMessage(chatId, message).andThen(Completable.fromAction { countUnread(chatId, message.createTime) }) }) },
                    Action { androidNotificationsFunctions.showChatMessage(data) }
                )
            }
            "new_chat_request" -> {
                // Only counters and the sender's name change here; no notification is shown for a
                // chat request.
                chatRequestCount.set(chatRequestCount.get() + 1)
                newChatRequestCount.set(newChatRequestCount.get() + 1)
                data["name"]?.let { chatRequestUserCredentials.set(it) }
            }
            "unseen_message" -> androidNotificationsFunctions.showUnseenMessageNotification(data)
            "new_bff_friend" -> {
                shouldFetchBff.value = true
                showBffRequestsBadgeBottomMenu.set(true)
                // The bff branches show their notification directly, without the notifications
                // page fetch or the foreground check.
                unseenBffCount.set(unseenBffCount.get() + 1)
                androidNotificationsFunctions.handleNewBffFriendPush(data, count)
            }
            "new_bff_like" -> {
                showBffRequestsBadgeBottomMenu.set(true)
                androidNotificationsFunctions.handleNewBffLikePush(data)
            }
            "new_room_invite" -> androidNotificationsFunctions.handleNewRoomInvitePush(data)
            "delete_notification" -> {
                // A missing notification_id ends the call; a missing notification_type is passed
                // on as an empty string.
                val notificationId = data["notification_id"] ?: return
                notificationsFunctions.markAsRead(notificationId)
                androidNotificationsFunctions.cancelNotificationByType(notificationId, data["notification_type"].orEmpty())
            }
        }
    }

    /**
     * A new notification: the next visit of the notifications list reloads it, the unseen count
     * grows, and the first page is stored before the notification shows (the app in the
     * foreground shows the list, not a notification).
     */
    private fun notification(data: Map<String, String>, show: () -> Unit) {
        notificationsRateLimiter.delete()
        // Raised before the fetch, so the unseen count grows even if the page request fails.
        unseenNotificationsCount.set(unseenNotificationsCount.get() + 1)
        // show is wrapped so it runs only while the app is in the background; in the foreground
        // the stored page is the only visible change.
        completionListener.execute(
            apiFunctions.getNotifications(0, NOTIFICATIONS_PAGE_SIZE)
                .flatMapCompletable { notificationsFunctions.storePageAsync(it, true) },
            Action { if (!appInForeground.value) show() }
        )
    }

    /**
     * A pushed message adds one to its chat's unread count, unless the chat was read after the
     * message came (an open conversation marks it read on arrival, which may land first).
     */
    private fun countUnread(chatId: String, createTime: Long) = f3Database.runInTransaction {
        // Inside one Room transaction, the lastReadTime check, the count read and the count write
        // act as one unit. Example: lastReadTime 1000 and createTime 1200 with 3 unread stores 4,
        // while createTime 900 leaves 3. With no chat row the baseline is 0, so any positive
        // createTime counts.
        val chatMessageDao = f3Database.chatMessageDao()
        if (createTime > (chatMessageDao.findChatById(chatId)?.lastReadTime ?: 0L))
            // blockingGet waits on the calling thread, which here is the thread running the
            // message's fromAction.
            chatMessageDao.updateUnreadMessagesCount(chatId, chatMessageDao.getChatStatsRx(chatId).blockingGet().unreadMessagesCount + 1)
    }

    /**
     * Sets the count to the given value rather than adding to it, and shows at once: there is no
     * page fetch and no foreground check, unlike notification.
     */
    private fun question(unseenCount: Int, show: () -> Unit) {
        questionsRateLimiter.delete()
        unseenQuestionsCount.set(unseenCount)
        show()
    }

    companion object {
        /**
         * Size of the single notifications page fetched for each notification push.
         */
        private const val NOTIFICATIONS_PAGE_SIZE = 20
    }
}
