/*
 * Resource helpers for grid layout, float values across API levels, gender-specific strings and
 * the configuration's first locale.
 */
package cool.app.utils

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import cool.app.db.pojo.Gender
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Available width over column width, rounded to nearest: 1080 px wide with 40 px padding and a
 * column of 200 gives 1040 / 200 = 5.2, so 5 columns. The column width is read as a plain float
 * with no unit conversion.
 */
fun Resources.getColumnCount(dimenRes: Int, horizontalPaddingDimenRes: Int): Int {
    val columnWidth: Float = getResourceFloat(dimenRes)
    val horizontalPadding = getDimensionPixelSize(horizontalPaddingDimenRes)
    return ((displayMetrics.widthPixels - horizontalPadding).toDouble() / columnWidth).roundToInt()
}

fun Resources.getResourceFloat(resourceId: Int): Float =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getFloat(resourceId)
    else TypedValue().apply { getValue(resourceId, this, true) }.float

fun Resources.getGenderString(
    defaultRes: Int,
    femaleRes: Int,
    gender: Gender,
    vararg arguments: Any,
): String = getString(
    when (gender) {
        // Only FEMALE selects the female string; every other gender uses the default.
        Gender.FEMALE -> femaleRes
        else -> defaultRes
    },
    *arguments
)

/**
 * A null code reaches Gender.fromValue as an empty string.
 */
fun Resources.getGenderStringOrDefault(
    defaultRes: Int,
    femaleRes: Int,
    genderStr: String?,
    vararg arguments: Any,
): String = getGenderString(defaultRes, femaleRes, Gender.fromValue(genderStr.orEmpty()), *arguments)

val Resources.locale: Locale get() = configuration.locales[0]
