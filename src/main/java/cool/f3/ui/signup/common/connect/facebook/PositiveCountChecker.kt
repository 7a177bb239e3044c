package cool.f3.ui.signup.common.connect.facebook

import io.reactivex.rxjava3.functions.Function as h_2

/**
 * True only for a count above zero, so zero or a negative count gives false.
 */
internal object PositiveCountChecker : h_2<Int, Boolean> {
    override fun apply(t: Int): Boolean = t > 0
}
