/*
 * Supplies the overridden friends hooks for one network: the API page fetch, a live list from
 * tagDao, a count wrapped in a Single, and saving a fetched page with its refresh flag through
 * friendsFunctions.
 */
package cool.f3.repo

import cool.app.db.entities.CachedFriend
import cool.f3.api.rest.model.v1.FriendsPage
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The VKontakte friends: every count, query and save is scoped to the VKONTAKTE network.
 */
class VkontakteFriendsRepository @Inject constructor() : BaseFriendsRepository() {

    override fun fetchFriendsPage(accessToken: String?, page: Int, pageSize: Int) =
        apiFunctions.getVkontakteFriends(accessToken, page, pageSize)

    override fun loadFriendsFromDb() =
        f3Database.tagDao().getTagsLive(CachedFriend.SocialNetwork.VKONTAKTE)

    /**
     * fromCallable defers the DAO count until subscription, so it runs on the subscriber's
     * scheduler.
     */
    override fun countFriends() =
        Single.fromCallable { f3Database.tagDao().count(CachedFriend.SocialNetwork.VKONTAKTE) }

    override fun saveFriendsPage(result: FriendsPage, refresh: Boolean) {
        friendsFunctions.saveFriends(result, CachedFriend.SocialNetwork.VKONTAKTE, refresh)
    }
}
