/*
 * A round shutter button drawn on a canvas. When idle it is a stroked circle, dimmed when
 * disabled; during a long press it shows two filled circles that grow under spring animations.
 * Touches go to a gesture detector: a confirmed single tap calls onTap, and a long press runs
 * pressStart, which calls onPress and starts the springs. Lifting or cancelling the touch clears
 * longPressed, whose setter calls onRelease, and each spring update requests a redraw.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

import cool.app.StyleableIds

class ShutterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var listener: ShutterListener? = null

    /**
     * pressEnd runs only on a change from true to false, so a plain tap never calls onRelease;
     * every assignment schedules a redraw.
     */
    private var longPressed = false
        set(value) {
            if (field && !value) {
                pressEnd()
            }
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }

    private val strokeWidth: Int
    private val strokeColor: Int
    private val pressedColor: Int
    private val ringColor: Int
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val innerSpring = SpringSystem.create().createSpring()
    private val outerSpring = SpringSystem.create().createSpring()

    private val gestureDetector: GestureDetectorCompat
    private val gestureListener = GestureListener()
    private val springListener = SpringListener()

    private inner class SpringListener : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring) {
            ViewCompat.postInvalidateOnAnimation(this@ShutterButton)
        }
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, StyleableIds.ShutterButton, defStyle, 0)
        try {
            // Attributes are read by index in StyleableIds.ShutterButton; the stroke width
            // defaults to 2 pixels.
            strokeWidth = arr.getDimensionPixelSize(3, 2)
            strokeColor = arr.getColor(2, 0xFFFFFFFF.toInt())

            pressedColor = arr.getColor(0, 0xFFFF0000.toInt())
            ringColor = arr.getColor(1, 0x99FF0000.toInt())

            strokePaint.apply {
                color = strokeColor
                style = Paint.Style.STROKE
                strokeWidth = this@ShutterButton.strokeWidth.toFloat()
            }

            fillPaint.apply {
                color = ringColor
                style = Paint.Style.FILL
            }
        } finally {
            arr.recycle()
        }

        gestureDetector = GestureDetectorCompat(context, gestureListener)

        // Only the outer spring gets tension 60 and friction 5; the inner spring keeps the library
        // default.
        outerSpring.setSpringConfig(SpringConfig(60.0, 5.0))

        isClickable = true
        isLongClickable = true
    }

    private fun pressStart() {
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        listener?.onPress()

        with(springListener) {
            innerSpring.addListener(this)
            outerSpring.addListener(this)
        }

        // Resetting to 0 and aiming at 1 makes both circles grow from nothing on every press.
        innerSpring.setCurrentValue(0.0)
        outerSpring.setCurrentValue(0.0)

        innerSpring.setEndValue(1.0)
        outerSpring.setEndValue(1.0)

        longPressed = true
    }

    private fun pressEnd() {
        // longPressed is already turning false, so the next draw shows the idle ring instead of
        // the circles.
        innerSpring.setAtRest()
        listener?.onRelease()
    }

    override fun onDraw(canvas: Canvas) {
        if (longPressed) {
            val offset = 2.12f
            // For example, width 212 px with innerSpring.currentValue at 1.0 gives a 100 px radius.
            val radius: Double = width / offset * innerSpring.currentValue

            val offset2 = 1.2f
            // For example, width 200 px with outerSpring.currentValue at 1.0 gives a 240 px radius, wider
            // than the view itself.
            val radius2: Double = width.toFloat() * offset2 * outerSpring.currentValue

            fillPaint.color = ringColor
            canvas?.drawCircle(width.toFloat()/2f, height.toFloat()/2f, radius2.toFloat(), fillPaint)

            fillPaint.color = pressedColor
            canvas?.drawCircle(width.toFloat()/2f, height.toFloat()/2f, radius.toFloat(), fillPaint)
        } else {
            // Integer division: width 101 with stroke 2 gives radius 48, keeping the stroke inside
            // the edge.
            val radius = (width/2) - strokeWidth
            if (!isEnabled) {
                strokePaint.alpha = 0x66
            } else {
                strokePaint.alpha = 0xFF
            }
            canvas?.drawCircle(width.toFloat()/2f, height.toFloat()/2f, radius.toFloat(), strokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cleared before the detector sees the event, so release is reported whatever the
            // detector returns.
            longPressed = false
        }
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event keeps the gesture's later events coming here, so long
            // presses and taps can be detected.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            pressStart()
        }

        /**
         * Fires only after the double-tap timeout, so onTap comes with a short delay and never for
         * a long press.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onTap()
            return true
        }
    }

    interface ShutterListener {
        fun onPress()
        fun onRelease()
        fun onTap()
    }
}
