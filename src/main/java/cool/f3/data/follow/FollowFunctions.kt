/*
 * Stores paged follow, follower and follow-request results from the API in the local database, and
 * keeps follow-request counters in preferences. The cache methods turn each page into search-cache
 * rows numbered from the page offset and collect the embedded basic profiles. Inside one
 * transaction, they optionally clear old rows on the first page, insert the new rows and save the
 * profiles through ProfileFunctions. Accept and reject call the API, then store the returned
 * request counts and remove local rows for that user. setFollowState rewrites a cached profile's
 * followship, and every Completable here does its work only when subscribed.
 */
package cool.f3.data.follow

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.BasicProfileWithFeedItem
import cool.f3.api.rest.model.v1.FollowerRequestsInfo
import cool.f3.api.rest.model.v1.FollowerRequestsPage
import cool.f3.api.rest.model.v1.FollowersPage
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.FollowRequestsSearchCache
import cool.app.db.entities.FollowState
import cool.app.db.entities.FollowersSearchCache
import cool.app.db.entities.FollowingsSearchCache
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FollowFunctions @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    @Inject @Named("followRequestCount")
    lateinit var followRequestCount: Preference<Int>

    @Inject @Named("newFollowRequestCount")
    lateinit var newFollowRequestCount: Preference<Int>

    @Inject @Named("followRequestUserCredentials")
    lateinit var followRequestUserCredentials: Preference<String>

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    /**
     * Rows are keyed by owner, query (null stored as empty) and followed user. Pass isFirstPage
     * false for later pages so the earlier rows stay.
     */
    fun cacheFollowing(ownerUserId: String, query: String?, page: FollowsPage, isFirstPage: Boolean = true) {
        val offset = page.pagingResponse.offset

        val basicProfiles: MutableList<BasicProfileWithFeedItem> = mutableListOf()
        val searchCaches: MutableList<FollowingsSearchCache> = page.data.mapIndexed { index, follow ->
            val basicProfile = follow.basicProfile
            basicProfiles.add(basicProfile)
            // Position is offset plus index: on a page with offset 40, the third item gets 42, so
            // rows from several pages form one continuous order.
            FollowingsSearchCache(
                ownerUserId,
                query.orEmpty(),
                follow.userId,
                index + offset
            )
        }.toMutableList()

        // The delete, the insert and the profile save run in one transaction, so they are applied
        // together.
        f3Database.runInTransaction {
            if (isFirstPage) {
                f3Database.userDao2()
                    .deleteByUserId(ownerUserId, query)
            }

            f3Database.userDao2()
                .insertAll(searchCaches)

            profileFunctions.saveBasicProfiles(basicProfiles)
        }
    }

    /**
     * The profile is read before the transaction starts; if none is cached, nothing is written and
     * the Completable still completes.
     */
    fun setFollowState(userId: String, state: FollowState): Completable {
        return Completable.fromAction {
            val basicProfile = f3Database.profileDao().findProfile(userId)

            f3Database.runInTransaction {
                basicProfile?.let {
                    f3Database.profileDao()
                        .updateProfile(it.copy(followship = state))
                }
            }
        }
    }

    /**
     * A null request user name is stored as an empty string, because the preference holds a
     * non-null String.
     */
    private fun updateFollowerRequestsInfo(info: FollowerRequestsInfo) {
        followRequestCount.set(info.followerRequestCount)
        followRequestUserCredentials.set(info.followerRequestUserName.orEmpty())
        newFollowRequestCount.set(info.newFollowerRequestCount)
    }

    /**
     * The local updates run only after the API call succeeds. A failed call errors the Completable
     * without touching preferences or tables.
     */
    fun acceptFollowRequest(userId: String): Completable {
        return apiFunctions.acceptFollowerRequest(userId)
                .flatMapCompletable { requestInfo ->
                    Completable.fromAction {
                        updateFollowerRequestsInfo(requestInfo)
                        f3Database.searchDao().deleteByQuery(userId)
                        f3Database.participantDao().deleteParticipant(userId)
                    }
                }
    }

    /**
     * Same steps as acceptFollowRequest: the same counter update and the same deletions keyed by
     * userId.
     */
    fun rejectFollowRequest(userId: String): Completable {
        return apiFunctions.rejectFollowerRequest(userId)
                .flatMapCompletable { requestInfo ->
                    Completable.fromAction {
                        updateFollowerRequestsInfo(requestInfo)
                        f3Database.searchDao().deleteByQuery(userId)
                        f3Database.participantDao().deleteParticipant(userId)
                    }
                }
    }

    /**
     * andThen runs the local update only after the remove call completes. The current user's id is
     * read from the preference when that action runs, not when this method is called.
     */
    fun removeFollower(followerId: String): Completable = apiFunctions.removeFollower(followerId)
            .andThen(Completable.fromAction {
                f3Database.searchDao().updateUser(
                        currentUserId.get(),
                        followerId)
            })

    /**
     * Unlike the other cache methods, these rows carry no owner id, and they are written with
     * insertOrReplace rather than insertAll.
     */
    fun cacheFollowerRequestsPage(query: String?, page: FollowerRequestsPage, isFirstPage: Boolean = true) {
        val offset = page.pagingResponse.offset

        val basicProfiles: MutableList<BasicProfileWithFeedItem> = mutableListOf()
        val searchCaches: MutableList<FollowRequestsSearchCache> = page.data.mapIndexed { index, follow ->
            val basicProfile = follow.basicProfile
            basicProfiles.add(basicProfile)
            FollowRequestsSearchCache(
                    query.orEmpty(),
                    follow.userId,
                    index + offset
            )
        }.toMutableList()

        f3Database.runInTransaction {
            if (isFirstPage) {
                f3Database.searchDao()
                    .deleteByUserId(query)
            }

            f3Database.searchDao()
                .insertOrReplace(searchCaches)

            profileFunctions.saveBasicProfiles(basicProfiles)
        }
    }

    /**
     * Stores the follow-request counters carried on a followers page, then caches its rows through
     * cacheFollowsPage, which accepts the page as a FollowsPage.
     */
    fun cacheFollowersPage(userId: String, query: String?, page: FollowersPage, isFirstPage: Boolean = true) {
        followRequestCount.set(page.followerRequestCount)
        followRequestUserCredentials.set(page.followerRequestUserName)
        newFollowRequestCount.set(page.newFollowerRequestCount)

        cacheFollowsPage(userId, query, page, isFirstPage)
    }

    /**
     * Uses the same offset-plus-index numbering as cacheFollowing, but builds FollowersSearchCache
     * rows keyed by userId and query.
     */
    fun cacheFollowsPage(userId: String, query: String?, page: FollowsPage, isFirstPage: Boolean = true) {
        val offset = page.pagingResponse.offset

        val basicProfiles: MutableList<BasicProfileWithFeedItem> = mutableListOf()
        val searchCaches: MutableList<FollowersSearchCache> = page.data.mapIndexed { index, follow ->
            val basicProfile = follow.basicProfile
            basicProfiles.add(basicProfile)
            FollowersSearchCache(
                    userId,
                    query.orEmpty(),
                    follow.userId,
                    index + offset
            )
        }.toMutableList()

        f3Database.runInTransaction {
            // On the first page, the DAO's updateQuery runs with userId and the raw query before
            // the insert; later pages only add rows.
            if (isFirstPage) {
                f3Database.searchDao()
                    .updateQuery(userId, query)
            }

            f3Database.searchDao()
                .insertAll(searchCaches)

            profileFunctions.saveBasicProfiles(basicProfiles)
        }
    }
}
