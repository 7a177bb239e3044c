package cool.f3.ui.signup.common.connect.facebook

import cool.f3.api.rest.model.v1.FriendsPage
import io.reactivex.rxjava3.core.SingleSource as d0_2
import io.reactivex.rxjava3.core.Single as z_2
import io.reactivex.rxjava3.functions.Function as h_2
import cool.app.db.entities.CachedFriend

/**
 * Stores the fetched page as Facebook friends, then passes Unit on so the count is taken after the
 * save.
 */
internal class FriendsPageSaver(private val model: ConnectFacebookFragmentViewModel) : h_2<FriendsPage, d0_2<Unit>> {
    override fun apply(friendsPage: FriendsPage): d0_2<Unit> {
        return z_2.fromCallable { saveFriendsPage(model, friendsPage) }
    }

    companion object {
        private fun saveFriendsPage(viewModel: ConnectFacebookFragmentViewModel, friendsPage: FriendsPage) {
            viewModel.friendsFunctions.saveFriends(friendsPage, CachedFriend.SocialNetwork.FACEBOOK, true)
        }
    }
}
