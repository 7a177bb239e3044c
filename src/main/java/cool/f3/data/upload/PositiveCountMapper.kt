package cool.f3.data.upload

import io.reactivex.rxjava3.functions.Function as h_2

/**
 * Maps a count to true only when its int value exceeds zero.
 */
internal object PositiveCountMapper : h_2<Number, Boolean> {

    override fun apply(value: Number): Boolean {
        return value.toInt() > 0
    }
}
