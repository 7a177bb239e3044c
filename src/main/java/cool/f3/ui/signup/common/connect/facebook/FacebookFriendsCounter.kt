package cool.f3.ui.signup.common.connect.facebook

import io.reactivex.rxjava3.core.SingleSource as d0_2
import io.reactivex.rxjava3.functions.Function as h_2
import cool.app.db.entities.CachedFriend

/**
 * Ignores its Unit input and counts every stored Facebook friend, not just the page just saved.
 */
internal class FacebookFriendsCounter(private val model: ConnectFacebookFragmentViewModel) : h_2<Unit, d0_2<Int>> {
    override fun apply(preferences: Unit): d0_2<Int> {
        return this.model.friendsFunctions.countFriendsRx(CachedFriend.SocialNetwork.FACEBOOK)
    }
}
