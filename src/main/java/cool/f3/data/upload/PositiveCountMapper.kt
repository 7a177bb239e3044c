/*
 * Tells whether a count is above zero after toInt, so 0.9 gives false.
 */
package cool.f3.data.upload

import io.reactivex.rxjava3.functions.Function

internal object PositiveCountMapper : Function<Number, Boolean> {

    override fun apply(value: Number): Boolean {
        return value.toInt() > 0
    }
}
