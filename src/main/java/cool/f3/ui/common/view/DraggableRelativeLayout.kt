/*
 * A RelativeLayout whose child draggable_view can be dragged vertically between the paddings, with
 * its place kept as a 0..100 position. Touches near that child go to a GestureDetector from both
 * onInterceptTouchEvent and onTouchEvent, and onScroll moves the child directly. On release,
 * onTouchEvent turns the child's y into a position through the draggableViewPosition setter, which
 * clamps it, moves the child and notifies the listener. onLayout reapplies the stored position, so
 * it survives size changes.
 */
package cool.f3.ui.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import cool.f3.R

class DraggableRelativeLayout : RelativeLayout, GestureDetector.OnGestureListener {

    private val gestureDetector: GestureDetector

    @BindView(R.id.draggable_view)
    lateinit var draggableView: View

    var listener: PositionListener? = null

    private val minTouchSize: Int

    private var scrolling: Boolean = false // whether dragging started from dragView
    private var justPressed: Boolean = false // skips the first onScroll call after onDown

    private val hitRect = Rect()

    /**
     * Setter example: 150 becomes 100 and -5 becomes 0 before the view moves.
     */
    var draggableViewPosition: Int = 0
        set(value) {
            field = Math.min(Math.max(0, value), 100)
            applyDraggableViewPosition()
            listener?.onPositionChanged(field)
        }

    var allowDragging: Boolean = true

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        readAttributes(context, attrs, defStyle)
        gestureDetector = GestureDetector(context, this)
        gestureDetector.setIsLongpressEnabled(false)
        minTouchSize = resources.getDimensionPixelSize(R.dimen.interactive_min_touch_size)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.DraggableRelativeLayout, defStyle, 0)
        try {
            // Index 0 of the styleable; when the attribute is absent this sets false, replacing
            // the field's true default.
            allowDragging = styled.getBoolean(0, false)
        } finally {
            styled.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    /**
     * Gets position of draggable view normalized in [0..100] range
     */
    private fun getPositionInternal(): Int {
        val top = draggableView.y - paddingTop
        val range = height - draggableView.height - paddingTop - paddingBottom
        // Inverse of applyDraggableViewPosition: y 400 with paddingTop 0 in a range of 800 gives
        // 50.
        return (top * 100 / range).toInt()
    }

    override fun onDown(e: MotionEvent): Boolean {
        justPressed = true
        // Each gesture starts fresh; scrolling becomes true only on the second onScroll.
        scrolling = false
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchOnDraggable(ev)) {
            gestureDetector.onTouchEvent(ev)
        }
        // Once a drag has started, the layout claims the rest of the gesture, so the child's own
        // touch handling stops receiving it.
        return super.onInterceptTouchEvent(ev) || scrolling
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        applyDraggableViewPosition()
    }

    override fun onLongPress(e: MotionEvent) {
        //do nothing
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (justPressed) { // ignore the first onScroll callback after ACTION_DOWN
            justPressed = false
        } else {
            // distanceY is the previous y minus the current one, so subtracting it moves the child
            // with the finger, clamped to the padded area.
            draggableView.y = Math.min(
                Math.max(
                    paddingTop.toFloat(),
                    draggableView.y - distanceY
                ),
                (height - paddingBottom - draggableView.height).toFloat()
            )
            scrolling = true
        }

        return true
    }

    override fun onShowPress(e: MotionEvent) {
        //do nothing
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        draggableView.getHitRect(hitRect)
        // A non-clickable child gets its click from here when the tap lands inside it.
        if (!draggableView.isClickable && hitRect.contains(event.x.toInt(), event.y.toInt())) {
            draggableView.performClick()
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches elsewhere are refused unless a drag is under way, so a finger that slides off
        // the child keeps dragging.
        if (!isTouchOnDraggable(event) && !scrolling) {
            return false
        }

        gestureDetector.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                scrolling = false
                // Converting y back through the setter snaps the child to a whole-number position
                // and fires the listener.
                draggableViewPosition = getPositionInternal()
            }
            else -> {
                // ignore
            }
        }

        return true
    }

    private fun applyDraggableViewPosition() {
        val range = height - draggableView.height - paddingTop - paddingBottom
        // Integer math: height 1000, child 200 and no padding give a range of 800, and position 50
        // puts the child at y 400.
        val position = (range * draggableViewPosition / 100 + paddingTop)
        draggableView.y = position.toFloat()
    }

    private fun isTouchOnDraggable(event: MotionEvent): Boolean {
        // increase touchable area for small draggableView
        draggableView.getHitRect(hitRect)
        if (hitRect.height() < minTouchSize) {
            // Worked: a child 20 px high with a 48 px minimum is inset by -14, which grows the
            // rect 14 px up and down to 48, vertically only.
            hitRect.inset(0, -(minTouchSize - hitRect.height()) / 2)
        }

        return allowDragging && hitRect.contains(event.x.toInt(), event.y.toInt())
    }

    interface PositionListener {
        fun onPositionChanged(position: Int)
    }
}
