/*
 * Wraps saving a fetched friends page in a Single, so the save runs only on subscription on the
 * chain's io scheduler. It emits Unit when the save returns, and any exception it throws goes down
 * the error path.
 */
package cool.f3.ui.signup.common.connect.facebook

import cool.f3.api.rest.model.v1.FriendsPage
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import cool.app.db.entities.CachedFriend

internal class FriendsPageSaver(private val model: ConnectFacebookFragmentViewModel) : Function<FriendsPage, SingleSource<Unit>> {
    override fun apply(friendsPage: FriendsPage): SingleSource<Unit> {
        return Single.fromCallable { saveFriendsPage(model, friendsPage) }
    }

    companion object {
        private fun saveFriendsPage(viewModel: ConnectFacebookFragmentViewModel, friendsPage: FriendsPage) {
            viewModel.friendsFunctions.saveFriends(friendsPage, CachedFriend.SocialNetwork.FACEBOOK, true)
        }
    }
}
