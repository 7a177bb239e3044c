/*
 * Maps a friend count to true only when it is above zero.
 */
package cool.f3.ui.signup.common.connect.facebook

import io.reactivex.rxjava3.functions.Function

internal object PositiveCountChecker : Function<Int, Boolean> {
    override fun apply(t: Int): Boolean = t > 0
}
