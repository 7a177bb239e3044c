/*
 * Turns single taps on the left or right side of the frame into previous and next callbacks on
 * listener, with the two sides swapped when ScreenUtils.isRtl returns true. Every event seen by
 * onInterceptTouchEvent is fed to a GestureDetector. Only on finger up does a recognized tap make
 * the frame intercept, so the child under the finger does not also act on it.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import cool.app.R
import cool.app.utils.ScreenUtils

class MediaViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    var isVideo: Boolean = false
    private val gestureDetector: GestureDetector
    /**
     * Height of the bottom strip that is cut from the left zone when isVideo is true.
     */
    private val bottomOffset: Int = context.resources.getDimensionPixelSize(R.dimen.facebook_native_ad_play_pause_bottom_offset)

    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {

            // The zones are the outer 40% on each side. For width 1000 the left zone ends at 400
            // and the right one starts at 600, so a tap at x 500 returns false.
            val leftSideBound = width * 0.4f
            val rightSideBound = width - leftSideBound

            val x = e.x.toInt()
            val y = e.y.toInt()

            val rtl = ScreenUtils.isRtl(context)

            // Taking bottom offset for videos so that we do not intersect with play/pause button
            val verticalSideBound = if (isVideo) height - bottomOffset else height

            // In LTR the left zone means previous and the right zone next; the other branch swaps
            // them. Only the left zone is limited by the video bottom offset.
            if (!rtl) {
                if (x <= leftSideBound && y <= verticalSideBound) {
                    listener?.onPreviousTap()
                } else if (x >= rightSideBound) {
                    listener?.onNextTap()
                } else {
                    return false
                }
            } else {
                if (x <= leftSideBound && y <= verticalSideBound) {
                    listener?.onNextTap()
                } else if (x >= rightSideBound) {
                    listener?.onPreviousTap()
                } else {
                    return false
                }
            }

            // Reached even when listener is null, so the tap is still intercepted.
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Only touches on the left and right thirds are handled
            val leftSideBound = width / 3
            val rightSideBound = width - leftSideBound

            val x = e.x.toInt()
            val y = e.y.toInt()

            val verticalSideBound = if (isVideo) height - bottomOffset else height

            // && binds tighter than ||, so the vertical limit applies to the left third only. For
            // width 1000 the thirds end at 333 and start at 667.
            return x <= leftSideBound && y <= verticalSideBound || x >= rightSideBound
        }
    }

    var listener: Listener? = null

    init {
        // Runs after gestureListener's initializer above, so the detector gets a non-null
        // listener.
        gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == android.view.MotionEvent.ACTION_UP) {
            // If super already intercepts, short-circuiting skips the detector for this event.
            return super.onInterceptTouchEvent(ev) || gestureDetector.onTouchEvent(ev)
        }

        // Down and move events must reach the detector for it to recognize a tap later, but its
        // result is ignored here.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    interface Listener {
        fun onPreviousTap()

        fun onNextTap()
    }
}
