/*
 * Ignores the Unit emitted after the friends page is saved and returns the stored Facebook friend
 * count, which PositiveCountChecker then tests.
 */
package cool.f3.ui.signup.common.connect.facebook

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import cool.app.db.entities.CachedFriend

internal class FacebookFriendsCounter(private val model: ConnectFacebookFragmentViewModel) : Function<Unit, SingleSource<Int>> {
    override fun apply(preferences: Unit): SingleSource<Int> {
        return this.model.friendsFunctions.countFriendsRx(CachedFriend.SocialNetwork.FACEBOOK)
    }
}
