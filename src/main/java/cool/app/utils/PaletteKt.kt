/*
 * Maps string ids to a fixed set of eleven palette colours and applies two preset alpha levels to
 * colours.
 */
package cool.app.utils

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import kotlin.math.abs

@get:ColorInt
private val palette = arrayOf(
        Color.parseColor("#50E3C2"),
        Color.parseColor("#FF0B62"),
        Color.parseColor("#FF6600"),
        Color.parseColor("#FFE402"),
        Color.parseColor("#9ADB02"),
        Color.parseColor("#0FAD00"),
        Color.parseColor("#00A3C7"),
        Color.parseColor("#4A5BFF"),
        Color.parseColor("#9121DC"),
        Color.parseColor("#C5007C"),
        Color.parseColor("#8B572A")
)

@ColorInt
fun @receiver:ColorInt Int.withLowAlpha(): Int {
    // Alpha 76 of 255 is about 30 percent opacity, and the RGB channels are kept.
    return ColorUtils.setAlphaComponent(this, 76)
}

@ColorInt
fun @receiver:ColorInt Int.withMediumAlpha(): Int {
    // Alpha 178 of 255 is about 70 percent opacity.
    return ColorUtils.setAlphaComponent(this, 178)
}

@ColorInt
fun colorForId(id: String): Int {
    // The remainder of a negative hash is negative, so abs keeps the index in 0..10. For example,
    // a hash of -13 gives -2, which becomes index 2. The same id always gets the same colour.
    return palette[abs(id.hashCode() % palette.size)]
}
