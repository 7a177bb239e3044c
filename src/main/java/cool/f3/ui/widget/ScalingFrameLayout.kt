/*
 * Lets children handle ordinary touches while feeding every gesture to a pinch-scale detector, and
 * passes the detector's callbacks on to an optional listener. Down events reach the detector
 * through the intercept path, so it sees the gesture start even when a child takes it. Once a
 * second pointer moves, the layout intercepts, and later events arrive in onTouchEvent, which
 * hands them to the detector.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class ScalingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScaleGestureDetector.OnScaleGestureListener {

    var listener: ScaleGestureDetector.OnScaleGestureListener? = null

    private val detector = ScaleGestureDetector(context, this).apply {
        // Quick scale (double-tap and drag) is off, so only two-finger pinches start a scale.
        isQuickScaleEnabled = false
    }

    // Multi-pointer moves are taken from the children so the scale detector receives them.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val isScaling = if (ev.action == MotionEvent.ACTION_DOWN) {
            detector.onTouchEvent(ev)
            false
        } else {
            ev.action == MotionEvent.ACTION_MOVE && ev.pointerCount > 1
        }

        return isScaling || super.onInterceptTouchEvent(ev)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return listener?.onScale(detector) ?: false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // With no listener this returns false, so the detector ignores the gesture.
        return listener?.onScaleBegin(detector) ?: false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        listener?.onScaleEnd(detector)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)

        return super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
