/*
 * Maps a friend count to true when it is above zero.
 */
package cool.f3.ui.signup.common.connect.vkontakte

import io.reactivex.rxjava3.functions.Function

internal object NonZeroCountMapper : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it > 0
}
