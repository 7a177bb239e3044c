/*
 * Holds the focus, span, pointer and timing fields of a multi-pointer scale gesture, plus the
 * listener it reports to, with a minimum touch size and a minimum span read from dimension
 * resources; the only computation shown is angle.
 */
package cool.f3.ui.widget.interactive

import android.content.Context
import cool.app.R
import kotlin.math.atan2

class ScaleGestureDetector2(context: Context, val listener: ScaleGestureListener) {


    val minTouchMajor = context.resources.getDimensionPixelSize(R.dimen.config_min_scaling_touch_major).toFloat()
    val minSpan = context.resources.getDimensionPixelSize(R.dimen.config_min_scaling_span)

    var focusX = 0f
    var focusY = 0f
    var prevFocusX = 0f
    var prevFocusY = 0f
    var spanX = 0f
    var spanY = 0f
    var prevSpanX = 0f
    var prevSpanY = 0f
    var spanAverage = 0f
    var isInProgress = false
    var pointerCount = 0
    var eventTime = 0L
    val minPointerCount = 3

    interface ScaleGestureListener {
        fun onScale2(detector: ScaleGestureDetector2): Boolean
    }

    companion object {

        /**
         * Difference of the two vectors' angles in degrees, with x passed as atan2's first
         * argument. For example, (1, 0) against (0, 1) gives 90 - 0 = 90.
         */
        fun angle(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            return Math.toDegrees(atan2(x1.toDouble(), y1.toDouble()) - atan2(x2.toDouble(), y2.toDouble())).toFloat()
        }

    }

}
