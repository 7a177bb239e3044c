/*
 * Maps the screen's densityDpi to its resource qualifier name, returning unknown for any value
 * that is not exactly one of the standard buckets.
 */
package cool.app.utils

import android.util.DisplayMetrics

fun DisplayMetrics.getDensityBucket() = when (densityDpi) {
    DisplayMetrics.DENSITY_LOW -> "ldpi"
    DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
    DisplayMetrics.DENSITY_TV -> "tvdpi"
    DisplayMetrics.DENSITY_HIGH -> "hdpi"
    DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
    DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
    DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
    else -> "unknown"
}
