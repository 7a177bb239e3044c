/*
 * Turns single taps on the container's left or right half into previous and next callbacks, while
 * child views still handle touches normally. Every touch passing through onInterceptTouchEvent is
 * fed to a GestureDetector, and only the finger lift of a recognized tap can make the container
 * intercept. The sides are mirrored for right-to-left layouts, which are checked once at
 * construction.
 */
package cool.f3.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import cool.app.utils.ScreenUtils

class TapListenerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    enum class TapDirection {
        NEXT, PREVIOUS
    }

    fun interface TapListener {
        fun onTap(direction: TapDirection)
    }

    private val rtl = ScreenUtils.isRtl(context)

    var listener: TapListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) {
            // no op
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // In left-to-right layouts the right half means NEXT; on a view 1080 pixels wide, an x
            // of 540 or more counts as the right half.
            if (e.x >= width / 2) {
                listener?.onTap(if (rtl) TapDirection.PREVIOUS else TapDirection.NEXT)
            } else {
                listener?.onTap(if (rtl) TapDirection.NEXT else TapDirection.PREVIOUS)
            }

            return true
        }

        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

        override fun onLongPress(e: MotionEvent) {
            // no op
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_UP a recognized tap makes onSingleTapUp return true, so the container
        // intercepts and the child gets a cancel instead of completing its own click.
        if (ev.action == MotionEvent.ACTION_UP) {
            // Allow super to process an event as usual
            return super.onInterceptTouchEvent(ev) || gestureDetector.onTouchEvent(ev)
        }

        // Feed every other event to the gesture detector
        gestureDetector.onTouchEvent(ev)
        // The detector's result is ignored for all other events, so downs, scrolls and drags still
        // reach the children.
        return super.onInterceptTouchEvent(ev)
    }
}
