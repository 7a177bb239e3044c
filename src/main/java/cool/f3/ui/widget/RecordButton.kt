/*
 * Draws a circular record button that reports a tap, or a long press that begins and ends a
 * recording. When idle it draws a stroked ring that is dimmed while disabled. While long pressed
 * it draws two filled circles whose radii follow the inner and outer spring values. The outer
 * circle pulses between 1.0 and 0.8 until setTimeLimitReached shrinks it to 0.32. onTouchEvent
 * handles release and cancel itself, then hands each event to the gesture detector, which detects
 * taps and long presses.
 */
package cool.f3.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import cool.app.StyleableIds

class RecordButton
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var listener: RecordListener? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Spring values run from 0 toward their end values and are scaled into circle radii in onDraw.
    private val innerSpring = SpringSystem.create().createSpring()

    private val outerSpring = SpringSystem.create().createSpring()

    private val gestureListener: GestureDetector.OnGestureListener = TapGestureListener()

    private val gestureDetector: GestureDetectorCompat

    private var strokeWidth = 0

    @ColorInt private var strokeColor = 0

    @ColorInt private var innerColor = 0

    @ColorInt private var outerColor = 0

    // This flag selects the drawing branch, and its change from true to false is what ends a
    // recording.
    private var longPressed = false

    private var timeLimitReached = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RecordButton, defStyle, 0)
        try {
            // These defaults apply when the attribute is missing, for example a stroke width of 2
            // px.
            strokeWidth = typedArray.getDimensionPixelSize(3, 2)
            strokeColor = typedArray.getColor(2, -0x1)
            innerColor = typedArray.getColor(0, -0x10000)
            outerColor = typedArray.getColor(1, -0x66010000)

            strokePaint.color = strokeColor
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = strokeWidth.toFloat()
            fillPaint.color = outerColor
            fillPaint.style = Paint.Style.FILL
        } finally {
            typedArray.recycle()
        }

        gestureDetector = GestureDetectorCompat(context, gestureListener)
        // Rebound's config takes tension and friction, and overshoot clamping stops the outer
        // circle from swinging past its target.
        outerSpring.setSpringConfig(SpringConfig(60.0, 10.0))
        outerSpring.setOvershootClampingEnabled(true)
        isClickable = true
        isLongClickable = true
    }

    // A new pulse listener is attached on each press, and endLongPress removes all of them, so
    // listeners don't pile up across presses. Both springs restart from 0 and grow toward 1.
    private fun beginLongPress() {
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        timeLimitReached = false
        if (listener != null) {
            listener!!.onRecordStart()
        }
        val listener = PulseSpringListener()
        innerSpring.addListener(listener)
        outerSpring.addListener(listener)
        innerSpring.setCurrentValue(0.0)
        innerSpring.setEndValue(1.0)
        outerSpring.setCurrentValue(0.0)
        outerSpring.setEndValue(1.0)
        setLongPressed(true)
    }

    private fun endLongPress() {
        innerSpring.removeAllListeners()
        outerSpring.removeAllListeners()
        if (listener != null) {
            listener!!.onRecordEnd()
        }
    }

    // Only a change from true to false calls endLongPress, so a second release or cancel while
    // idle does not report onRecordEnd again.
    private fun setLongPressed(longPressed: Boolean) {
        if (this.longPressed && !longPressed) {
            endLongPress()
        }
        this.longPressed = longPressed
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onDraw(canvas: Canvas) {
        if (longPressed) {
            val x = width / 2f
            val y = height / 2f
            // For example, with a width of 100 the inner radius grows to 50 and the outer radius
            // to 175.
            val innerRadius = width / 2f * innerSpring.currentValue
            val outerRadius = width * 1.75f * outerSpring.currentValue
            fillPaint.color = outerColor
            canvas?.drawCircle(x, y, outerRadius.toFloat(), fillPaint)
            fillPaint.color = innerColor
            canvas?.drawCircle(x, y, innerRadius.toFloat(), fillPaint)
        } else {
            // Integer division is used here, so a width of 101 with a stroke of 2 gives a radius
            // of 48.
            val radius = width / 2 - strokeWidth
            if (!isEnabled) {
                // A disabled button draws its ring at alpha 102, which is 0.4 of full opacity.
                strokePaint.alpha = (.4f * 255).toInt()
            } else {
                strokePaint.alpha = 255
            }
            canvas?.drawCircle(width / 2f, height / 2f, radius.toFloat(), strokePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        val action = event.actionMasked
        // The release is handled before the detector because GestureDetector has no callback for
        // the end of a long press.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setLongPressed(false)
        }
        return gestureDetector.onTouchEvent(event)
    }

    // This sets the outer spring's end value to 0.32, and the pulse listener keeps it there
    // afterwards.
    fun setTimeLimitReached() {
        timeLimitReached = true
        outerSpring.setEndValue(.32)
        ViewCompat.postInvalidateOnAnimation(this)
        performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    interface RecordListener {
        fun onRecordStart()
        fun onRecordEnd()
        fun onTap()
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true from onDown makes the detector keep receiving the rest of the gesture,
         * which onLongPress and onSingleTapConfirmed need.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            beginLongPress()
        }

        /**
         * This callback fires only after the double-tap timeout has passed, so onTap arrives
         * slightly after the finger lifts.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (listener != null) {
                listener!!.onTap()
            }
            return true
        }
    }

    // Makes the outer ring pulse while recording and shrinks it once the time limit is hit
    private inner class PulseSpringListener : SimpleSpringListener() {

        /**
         * Every spring step triggers a redraw, so the radii in onDraw follow the animation frame
         * by frame.
         */
        override fun onSpringUpdate(spring: Spring) {
            ViewCompat.postInvalidateOnAnimation(this@RecordButton)
        }

        override fun onSpringAtRest(spring: Spring) {
            if (spring == outerSpring) {
                // Once the time limit is reached the outer spring settles at 0.32. Otherwise each
                // rest flips its end value between 1.0 and 0.8, giving 0→1.0→0.8→1.0 and so on
                // until release removes the listener.
                if (timeLimitReached && outerSpring.endValue != .32) {
                    outerSpring.setEndValue(.32)
                } else if (outerSpring.endValue == 1.0) {
                    outerSpring.setEndValue(.8)
                } else if (outerSpring.endValue == .8) {
                    outerSpring.setEndValue(1.0)
                }
            }
        }
    }
}
