/*
 * A frame layout that turns touches into listener callbacks for taps, long presses, double taps,
 * downs and vertical swipes. Two gesture detectors split the work. flingDetector also sees events
 * while they are being intercepted, so a vertical swipe that starts over a child can take the
 * gesture away from it. At the end of each gesture, the listener learns whether the last event was
 * handled.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import cool.app.R
import kotlin.math.abs

class AnswerViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var listener: AnswerViewGroupListener? = null
    /**
     * Minimum vertical travel, in pixels, between the down and fling positions for a swipe to
     * count.
     */
    private val minFlingDistance: Float = context.resources.getDimension(R.dimen.answer_view_group_min_fling_distance)

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        // Returns true whatever the listener answers.
        override fun onSingleTapUp(e: MotionEvent) = run {
            listener?.onSingleTapUp2(e.rawX, e.rawY)
            true
        }

        override fun onLongPress(e: MotionEvent) {
            listener?.onLongPress2()
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap2(e.rawX, e.rawY)
            return super.onDoubleTap(e)
        }

        // Returning true makes onTouchEvent report ACTION_DOWN as handled, so this view receives
        // the rest of the gesture.
        override fun onDown(e: MotionEvent) = true.also {
            listener?.onDown2(e.rawX)
        }

        override fun onShowPress(e: MotionEvent) {}
    })

    private val flingDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Вертикальная складывающая
            if (abs(velocityY) > abs(velocityX)) {
                // Минимальная дистанция, которую нужно пройти пальцем, что бы считать, это складывающей
                if (abs(e1!!.rawY - e2.rawY) < minFlingDistance) {
                    // For example, with minFlingDistance 100, a fling from rawY 500 to 420 travels
                    // only 80 and is ignored.
                    return false
                }

                if (e2.rawY < e1.rawY) {
                    //up
                    return listener?.onSwipeUp() ?: false
                } else {
                    //down
                    return if (e1.y > 5) {
                        // A swipe down counts only when the finger first touched more than 5
                        // pixels below the top of this view, since e1.y is relative to the view; a
                        // start at y 3 is ignored.
                        return listener?.onSwipeDown() ?: false
                    } else {
                        false
                    }
                }
            }
            return false
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of to the
        // child.
        return flingDetector.onTouchEvent(ev)
    }

    /**
     * Because of the ||, flingDetector receives an event here only when tapDetector returned false
     * for it.
     */
    override fun onTouchEvent(event: MotionEvent) = (tapDetector.onTouchEvent(event) || flingDetector.onTouchEvent(event)).also {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener?.onTouchEnded(it)
        }
    }

    interface AnswerViewGroupListener {
        fun onSwipeUp(): Boolean
        fun onSwipeDown(): Boolean
        fun onTouchEnded(handled: Boolean)
        fun onDown2(x: Float)
        fun onSingleTapUp2(x: Float, y: Float): Boolean
        fun onLongPress2()
        fun onDoubleTap2(x: Float, y: Float) {}
    }

    /**
     * Defaults that ignore every callback, so a listener overrides only what it needs;
     * onDoubleTap2 already has a default body in the interface.
     */
    abstract class AnswerViewGroupListenerAdapter : AnswerViewGroupListener {
        override fun onSwipeUp(): Boolean = false

        override fun onSwipeDown(): Boolean = false

        override fun onTouchEnded(handled: Boolean) {}

        override fun onDown2(x: Float) {}

        override fun onSingleTapUp2(x: Float, y: Float): Boolean = false

        override fun onLongPress2() {}
    }
}
