/*
 * Builds drawables. createGradientDrawable makes a linear-gradient GradientDrawable with
 * per-corner radii and an optional fixed size, turning a degree angle into an orientation through
 * angleToOrientation. tintDrawable applies a color filter to an existing drawable.
 */
package cool.app.utils

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * Each corner radius defaults to cornerRadius. setCornerRadii takes an x and a y radius per
 * corner, in the order top-left, top-right, bottom-right, bottom-left, so each value appears
 * twice. Width and height default to -1, which leaves the size and bounds unset.
 */
fun createGradientDrawable(angle: Int,
                           colors: IntArray,
                           width: Int = -1,
                           height: Int = -1,
                           shape: Int = GradientDrawable.RECTANGLE,
                           cornerRadius: Float = 0f,
                           topLeftRadius: Float = cornerRadius,
                           topRightRadius: Float = cornerRadius,
                           bottomRightRadius: Float = cornerRadius,
                           bottomLeftRadius: Float = cornerRadius): GradientDrawable {
    val drawable = GradientDrawable(angleToOrientation(angle), colors)
    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
    drawable.setShape(shape)
    drawable.setCornerRadii(floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius))
    // The size is only applied when both dimensions are given
    if (width != -1 && height != -1) {
        drawable.setSize(width, height)
        drawable.setBounds(0, 0, width, height)
    }
    return drawable
}

/**
 * Angles run counter-clockwise from left-to-right in 45-degree steps; for example, 90 gives
 * BOTTOM_TOP. Any other value, including 360 or a negative angle, falls back to LEFT_RIGHT.
 */
private fun angleToOrientation(angle: Int): GradientDrawable.Orientation {
    return when (angle) {
        0 -> GradientDrawable.Orientation.LEFT_RIGHT
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}

/**
 * SRC_ATOP paints the color only over the drawable's existing pixels and keeps its alpha. The
 * filter is set on this drawable instance.
 */
fun Drawable.tintDrawable(@ColorInt color: Int) {
    this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
