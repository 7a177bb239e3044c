/*
 * A ConstraintLayout whose first child can be dragged up and down inside the padded area, with its
 * place kept as a percentage from 0 (top) to 100 (bottom). Touches that land on the child's hit
 * rect go to a GestureDetector. That rect is stretched to the minimum touch height when needed.
 * onScroll moves the child's y directly, clamped to the padded range. On release or cancel, the y
 * is turned back into a percentage and assigned to draggableViewPosition, which snaps the child
 * and tells the listener. onLayout reapplies the stored percentage, so the child stays in place
 * when the size changes.
 */
package cool.f3.ui.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cool.app.R
import kotlin.math.max
import kotlin.math.min

class DraggableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), GestureDetector.OnGestureListener {

    /**
     * Position change listener
     */
    interface OnPositionChangedListener {
        /**
         * Called when position changes.
         * 0 - top
         * 100 - bottom
         */
        fun onPositionChanged(position: Int)
    }

    /**
     * Position change listener for [DraggableConstraintLayout]
     */
    var listener: OnPositionChangedListener? = null

    /**
     * Draggable View
     */
    private lateinit var draggableView: View

    /**
     * Indicate whether view was scrolled or not
     */
    private var scrolled = false

    /**
     * Set by onDown so the first onScroll of each gesture is skipped and the child only moves from
     * the second scroll event on.
     */
    private var firstScroll = false

    /**
     * Allow view to be draggable
     */
    var allowDragging: Boolean = true

    /**
     * Reused buffer for getHitRect, so no Rect is allocated per touch event.
     */
    private var hitRect = Rect()

    /**
     * Position of the draggable view, from 0 (top) to 100 (bottom)
     */
    var draggableViewPosition: Int = 0
        set(value) {
            // Clamps the value, so 150 is stored as 100 and -5 as 0; the setter also needs
            // draggableView, which is assigned in onFinishInflate.
            field = min(max(0, value), 100)
            updateDraggableViewY()

            // Called on every assignment, even if the value did not change.
            listener?.onPositionChanged(field)
        }

    /**
     * Gesture detector for the views gestures
     */
    private val gestureDetector = GestureDetector(context, this)

    init {
        readAttributes(context, attrs, defStyle)

        // With long press off, GestureDetector keeps sending scroll events after the finger has
        // been held still, so a slow drag still moves the child.
        gestureDetector.setIsLongpressEnabled(false)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DraggableConstraintLayout,
            defStyle,
            0
        )

        try {
            // Index 0 of the styleable with a default of false, so a layout that leaves out the
            // attribute turns dragging off despite the field's true initializer.
            allowDragging = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout needs at least one child; the first one is the view that gets dragged.
        draggableView = getChildAt(0)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDraggableViewY()
    }

    private fun updateDraggableViewY() {
        val availableHeight = height - draggableView.height - paddingTop - paddingBottom
        // Integer math; with height 1000, child 200, padding 50 each, available is 700 and
        // position 50 gives y = 350 + 50 = 400.
        val y = ((draggableViewPosition * availableHeight) / 100) + paddingTop

        draggableView.y = y.toFloat()
    }

    private fun getPositionInternal(): Int {
        val offset = draggableView.y - paddingTop

        // Inverse of updateDraggableViewY; y 400 with the same sizes gives offset 350, and
        // 350*100/700 = 50, truncated to an Int.
        return (offset * 100 / (height - draggableView.height - paddingTop - paddingBottom)).toInt()
    }

    override fun onDown(e: MotionEvent): Boolean {
        firstScroll = true
        scrolled = false

        // Returning true makes the detector go on to report scrolls for this gesture.
        return true
    }

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        draggableView.getHitRect(hitRect)
        // A clickable child gets its own click through normal dispatch, so a click is only
        // forwarded when the child is not clickable.
        if (!draggableView.isClickable && hitRect.contains(e.x.toInt(), e.y.toInt())) {
            draggableView.performClick()
        }

        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

        if (firstScroll) {
            firstScroll = false
        } else {
            // distanceY is the previous y minus the current y, so subtracting it moves the child
            // with the finger; the clamp uses the same range that updateDraggableViewY maps 0..100
            // onto.
            val y = draggableView.y - distanceY
            draggableView.y = min(
                max(paddingTop.toFloat(), y),
                (height - paddingBottom - draggableView.height).toFloat()
            )

            // From now on onInterceptTouchEvent returns true, taking the rest of the gesture away
            // from the children.
            scrolled = true
        }

        return true
    }

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchOnDraggableArea(ev)) {
            gestureDetector.onTouchEvent(ev)
        }
        // Feeds the detector only for touches in the draggable area, and intercepts once a drag
        // has begun.
        return super.onInterceptTouchEvent(ev) || scrolled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Once a drag is running, events outside the area are still handled, so the drag goes on
        // if the finger leaves the child.
        if (!isTouchOnDraggableArea(event) && !scrolled) return false

        gestureDetector.onTouchEvent(event)

        val act = event.actionMasked

        if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            scrolled = false

            // Snaps the dragged y to a whole percentage and notifies the listener through the
            // setter.
            draggableViewPosition = getPositionInternal()
        }

        return true
    }

    private val minTouchSize =
        context.resources.getDimensionPixelSize(R.dimen.interactive_min_touch_size)

    private fun isTouchOnDraggableArea(event: MotionEvent): Boolean {
        draggableView.getHitRect(hitRect)

        val height = hitRect.height()
        if (height < minTouchSize) {
            // Example: hit height 20 and minimum 48 give inset(0, -14), which grows the rect by 14
            // at top and bottom to 48.
            hitRect.inset(0, -(minTouchSize - height) / 2)
        }
        return allowDragging && hitRect.contains(event.x.toInt(), event.y.toInt())
    }
}
