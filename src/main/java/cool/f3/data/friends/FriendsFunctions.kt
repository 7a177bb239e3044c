/*
 * Stores pages of friends from one social network in the local database and counts the stored
 * ones. saveFriends turns each friend into a CachedFriend with its page position, then in one
 * transaction saves the basic profiles, optionally clears that network's rows and inserts the new
 * ones.
 */
package cool.f3.data.friends

import cool.app.db.entities.CachedFriend
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FriendsFunctions
@Inject
constructor() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    // Runs the count query on the calling thread; countFriendsRx wraps it so it runs only on
    // subscription.
    private fun countFriendsByType(type: CachedFriend.SocialNetwork): Int {
        return f3Database.tagDao().count(type)
    }

    private fun replaceFriendsInDb(
        friendsPage: FriendsPage,
        networkType: CachedFriend.SocialNetwork,
        haveF3Friends: Boolean,
        entities: List<CachedFriend>
    ) {
        profileFunctions.saveBasicProfiles(friendsPage.data)

        // When haveF3Friends is false, rows already stored for this network are kept and the new
        // page is added to them.
        if (haveF3Friends) {
            f3Database.tagDao().delete(networkType)
        }

        f3Database.tagDao().insertAll(entities)
    }

    fun countFriendsRx(type: CachedFriend.SocialNetwork): Single<Int> {
        return Single.fromCallable { countFriendsByType(type = type) }
    }

    fun saveFriends(friendsPage: FriendsPage?, networkType: CachedFriend.SocialNetwork, haveF3Friends: Boolean = true) {
        if (friendsPage != null) {
            val offset = friendsPage.pagingResponse.offset
            // Each position is offset plus index in the page, so offset 20 with three friends
            // gives 20, 21 and 22, and later pages continue the numbering.
            val entities = friendsPage.data.mapIndexed { index, friend ->
                CachedFriend.create(friend, networkType, offset + index)
            }

            // The profile save, delete and insert run in one transaction, so a failure partway
            // does not leave half a page stored.
            f3Database.runInTransaction {
                replaceFriendsInDb(friendsPage, networkType, haveF3Friends, entities)
            }
        }
    }
}
