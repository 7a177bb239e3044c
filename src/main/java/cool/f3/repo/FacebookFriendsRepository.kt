/*
 * Points the friends repository hooks at Facebook: pages come from the API's Facebook friends
 * call, and counting, live reads and saves all go through the database filtered by
 * CachedFriend.SocialNetwork.FACEBOOK.
 */
package cool.f3.repo

import cool.app.db.entities.CachedFriend
import cool.f3.api.rest.model.v1.FriendsPage
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FacebookFriendsRepository @Inject constructor() : BaseFriendsRepository() {

    private fun countFacebookFriends() =
        f3Database.tagDao().count(CachedFriend.SocialNetwork.FACEBOOK)

    override fun fetchFriendsPage(accessToken: String?, page: Int, pageSize: Int) =
        apiFunctions.getFacebookFriends(accessToken, page, pageSize)

    override fun loadFriendsFromDb() =
        f3Database.tagDao().getTagsLive(CachedFriend.SocialNetwork.FACEBOOK)

    /**
     * Wrapped in fromCallable so the count query runs on subscription, not when countFriends is
     * called.
     */
    override fun countFriends() =
        Single.fromCallable { countFacebookFriends() }

    override fun saveFriendsPage(result: FriendsPage, refresh: Boolean) {
        friendsFunctions.saveFriends(result, CachedFriend.SocialNetwork.FACEBOOK, refresh)
    }
}
