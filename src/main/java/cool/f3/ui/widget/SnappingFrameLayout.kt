/*
 * Hosts a single child that the user can drag inside the padded area and that snaps to one of four
 * corners when released. Adding the child records its hit rectangle, half size and the padded
 * center, either at once or after the child's first layout, and then places it in the current
 * quadrant without animation. onInterceptTouchEvent records where inside the child the finger went
 * down, starts a VelocityTracker and claims the gesture once movement passes the touch slop.
 * onTouchEvent then moves the child within bounds and, on release, picks a quadrant from the fling
 * velocity or from the child's center and animates it there. The fields widgetRect, dragging and
 * position are shared by both touch paths and by the move code.
 */
package cool.f3.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.sign

class SnappingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The four corners of the padded area where the child can rest; position holds the current
     * one.
     */
    enum class Quadrant {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    /**
     * Delays the geometry setup until the child has been laid out, so its hit rectangle has its
     * real size.
     */
    private inner class LayoutChangeListener(
        private val widgetView: View,
        private val layout: SnappingFrameLayout
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so the setup runs once; later relayouts of the
            // child do not move it back to its corner.
            view.removeOnLayoutChangeListener(this)
            widgetView.getHitRect(layout.widgetRect)
            layout.halfWidth = layout.widgetRect.width() / 2
            layout.halfHeight = layout.widgetRect.height() / 2
            // The padded midpoint is used, e.g. width 1000 with start padding 40 and end padding
            // 60 gives 40 + 900 / 2 = 490.
            layout.centerX = layout.paddingStart + (layout.width - layout.paddingStart - layout.paddingEnd) / 2
            layout.centerY = layout.paddingTop + (layout.height - layout.paddingTop - layout.paddingBottom) / 2
            layout.moveWidget(layout.position, false)
        }

    }

    init {
        // This lets the layout's own onDraw run, which a ViewGroup otherwise skips.
        setWillNotDraw(false)
    }

    /**
     * This is true from the moment a move passes the slop until release or until a snap animation
     * ends, and it decides whether touch events are claimed.
     */
    private var dragging = false
    private var halfWidth = 0
    private var halfHeight = 0
    private var centerX = 0
    private var centerY = 0

    private var widget: View? = null
    private var velocityTracker: VelocityTracker? = null
    /**
     * This is the finger's position inside the child at the down event; moves subtract it so the
     * child keeps its grip point instead of jumping its corner under the finger.
     */
    private var touchOffset = PointF()
    /**
     * This is the child's hit rectangle in this layout's coordinates, read by down hit tests and
     * by getClosestQuadrant, so it is refreshed after every move.
     */
    private var widgetRect = Rect()
    private val velocity = PointF()
    private val tempPosition = PointF()
    /**
     * This is the padded area, set in onLayout, that a dragged child is clamped to.
     */
    private val bounds = Rect()

    var position: Quadrant = Quadrant.TOP_RIGHT
        private set

    private var draggable = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is the release speed in pixels per second, because velocity is computed per 1000 ms,
     * above which the fling direction rather than the nearest corner picks the quadrant.
     */
    private val snapThreshold = 200

    /**
     * This is a template set that moveWidget clones for every animated move, so each clone keeps
     * this interpolator, the 250 ms duration and the listener that refreshes widgetRect when the
     * snap ends.
     */
    private val animator = AnimatorSet().apply {
        setInterpolator(DecelerateInterpolator())
        duration = 250
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                widget?.getHitRect(widgetRect)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
    }

    private fun getClosestQuadrant(): Quadrant {
        // The child's center is compared with the layout's center, e.g. left 600 + halfWidth 100 =
        // 700 > 490 counts as right; a tie counts as left or top.
        val isRight = widgetRect.left + halfWidth > centerX
        val isBottom = widgetRect.top + halfHeight > centerY
        return when {
            !isRight && !isBottom -> Quadrant.TOP_LEFT
            isRight && !isBottom -> Quadrant.TOP_RIGHT
            !isRight && isBottom -> Quadrant.BOTTOM_LEFT
            else -> Quadrant.BOTTOM_RIGHT
        }
    }

    private fun quadrantOf(right: Boolean, bottom: Boolean) = when {
        !right && !bottom -> Quadrant.TOP_LEFT
        right && !bottom -> Quadrant.TOP_RIGHT
        !right && bottom -> Quadrant.BOTTOM_LEFT
        else -> Quadrant.BOTTOM_RIGHT
    }

    // Picks the quadrant in the fling direction; a weak axis keeps the current side.
    private fun quadrantForVelocity(magnitude: Float): Quadrant {
        // The caller only passes a magnitude above snapThreshold, so the division has a nonzero
        // divisor. E.g. velocity (800, -300) has magnitude ≈ 854, so xNorm ≈ 0.94 becomes 1 and
        // yNorm ≈ -0.35 becomes 0.
        var xNorm = velocity.x / magnitude
        var yNorm = velocity.y / magnitude
        xNorm = if (abs(xNorm) < 0.5f) 0f else sign(xNorm)
        yNorm = if (abs(yNorm) < 0.5f) 0f else sign(yNorm)
        val isRight = when (xNorm) {
            -1f -> false
            0f -> position == Quadrant.BOTTOM_RIGHT || position == Quadrant.TOP_RIGHT
            else -> true
        }
        // View y grows downward, so a positive vertical component means the bottom side.
        val isBottom = when (yNorm) {
            1f -> true
            0f -> position == Quadrant.BOTTOM_RIGHT || position == Quadrant.BOTTOM_LEFT
            else -> false
        }
        return quadrantOf(isRight, isBottom)
    }

    /**
     * The vector is the child's top-left corner, so the far edges are checked against width and
     * height, e.g. bounds right 960, width 200 and x 800 give x 760. If the child is wider than
     * the bounds, the left check wins.
     */
    private fun clampToBounds(vector: PointF) {
        vector.x = when {
            vector.x < bounds.left -> bounds.left.toFloat()
            vector.x + widgetRect.width() > bounds.right -> bounds.right - widgetRect.width().toFloat()
            else -> vector.x
        }
        vector.y = when {
            vector.y < bounds.top -> bounds.top.toFloat()
            vector.y + widgetRect.height() > bounds.bottom -> bounds.bottom - widgetRect.height().toFloat()
            else -> vector.y
        }
    }

    /**
     * The target top-left corner is computed from padding and the child's current size; the child
     * then either jumps there or animates X and Y together.
     */
    private fun moveWidget(quadrant: Quadrant, animate: Boolean) {
        val widget = widget ?: return
        widget.getHitRect(widgetRect)
        val destinationX = width - paddingEnd - widgetRect.width()
        val destinationY = height - paddingBottom - widgetRect.height()
        val destination = when (quadrant) {
            Quadrant.TOP_LEFT -> paddingStart to paddingTop
            Quadrant.TOP_RIGHT -> destinationX to paddingTop
            Quadrant.BOTTOM_LEFT -> paddingStart to destinationY
            Quadrant.BOTTOM_RIGHT -> destinationX to destinationY
        }
        val x = destination.first.toFloat()
        val y = destination.second.toFloat()
        if (animate) {
            // Animations start from the child's current x and y, so a snap continues smoothly from
            // wherever the drag left the child.
            val xAnimator = ObjectAnimator.ofFloat(widget, View.X, widget.x, x)
            val yAnimator = ObjectAnimator.ofFloat(widget, View.Y, widget.y, y)
            // A copy per move, so the animators of earlier moves are not played again.
            animator.clone().apply {
                playTogether(xAnimator, yAnimator)
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {
                    }

                    // This clears dragging when the snap finishes, so the interceptor stops
                    // claiming move events.
                    override fun onAnimationEnd(animator: Animator) {
                        dragging = false
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }

                })
            }
        } else {
            widget.x = x
            widget.y = y
            // No end callback runs on this path, so widgetRect is refreshed here.
            widget.getHitRect(widgetRect)
        }
    }

    /**
     * The stored quadrant is also used later; without a child, moveWidget returns early, and
     * setWidget places the child there once it is added.
     */
    fun setPosition(position: Quadrant, animate: Boolean = false) {
        this.position = position
        moveWidget(position, animate)
        requestLayout()
    }

    private fun setWidget(v: View) {
        widget = v
        // A child that has not been laid out, or has a layout pending, has no final bounds yet, so
        // the setup waits for its layout change.
        if (!v.isLaidOut || v.isLayoutRequested) {
            v.addOnLayoutChangeListener(LayoutChangeListener(v, this))
        } else {
            v.getHitRect(widgetRect)
            halfWidth = widgetRect.width() / 2
            halfHeight = widgetRect.height() / 2
            centerX = paddingStart + (width - paddingStart - paddingEnd) / 2
            centerY = paddingTop + (height - paddingTop - paddingBottom) / 2
            moveWidget(position, false)
        }
    }

    /**
     * Every addView overload shown rejects a second child before adding, so widget always refers
     * to the only child.
     */
    override fun addView(child: View) {
        if (childCount > 0) {
            throw IllegalStateException("SnappingFrameLayout can host only one direct child")
        }
        super.addView(child)
        setWidget(child)
    }

    override fun addView(child: View, index: Int) {
        if (childCount > 0) {
            throw IllegalStateException("SnappingFrameLayout can host only one direct child")
        }
        super.addView(child, index)
        setWidget(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) {
            throw IllegalStateException("SnappingFrameLayout can host only one direct child")
        }
        super.addView(child, params)
        setWidget(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) {
            throw IllegalStateException("SnappingFrameLayout can host only one direct child")
        }
        super.addView(child, index, params)
        setWidget(child)
    }

    /**
     * This sees events before the child does; returning true sends the rest of the gesture to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!draggable) {
            return false
        }
        val widget = widget ?: return false
        if (ev.action == MotionEvent.ACTION_MOVE && dragging) {
            return true
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down event outside the child is ignored here, and then no tracker is started
                // for this gesture.
                if (widgetRect.contains(ev.x.toInt(), ev.y.toInt())) {
                    touchOffset.x = ev.x - widgetRect.left
                    touchOffset.y = ev.y - widgetRect.top
                    velocityTracker?.clear()
                    // An existing tracker is cleared and reused; otherwise a new one is obtained.
                    velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                    velocityTracker?.addMovement(ev)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x - touchOffset.x
                val y = ev.y - touchOffset.y
                if (!dragging) {
                    // The drag starts when the position the child would move to differs from its
                    // current one by more than touchSlop on either axis.
                    dragging = abs(widget.x - x) > touchSlop || abs(widget.y - y) > touchSlop
                } else {
                    widget.x = x
                    widget.y = y
                }
            }
        }
        // Returning dragging lets the first move past the slop take the gesture away from the
        // child.
        return dragging
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds are rebuilt on each layout, so clamping follows changes in size and padding.
        bounds.set(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!draggable) {
            return false
        }
        val widget = widget ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A down reaches this point when no child took the gesture; returning true for a
                // hit inside the child keeps the later moves coming here.
                if (widgetRect.contains(event.x.toInt(), event.y.toInt())) {
                    touchOffset.x = event.x - widgetRect.left
                    touchOffset.y = event.y - widgetRect.top
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                tempPosition.set(
                    event.x - touchOffset.x,
                    event.y - touchOffset.y
                )
                if (!dragging) {
                    // Here the slop is doubled, so this path needs twice the movement before a
                    // drag starts.
                    dragging = abs(widget.x - tempPosition.x) > touchSlop * 2 ||
                        abs(widget.y - tempPosition.y) > touchSlop * 2
                }
                if (dragging) {
                    clampToBounds(tempPosition)
                    velocityTracker?.apply {
                        addMovement(event)
                        // Using 1000 gives the velocity in pixels per second, the unit that
                        // snapThreshold uses.
                        computeCurrentVelocity(1000)
                    }
                    widget.x = tempPosition.x
                    widget.y = tempPosition.y
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_UP -> {
                if (dragging) {
                    // The rectangle is refreshed from the released position, so getClosestQuadrant
                    // measures where the drag ended.
                    widget.getHitRect(widgetRect)
                    dragging = false
                    velocity.set(
                        velocityTracker?.xVelocity ?: 0f,
                        velocityTracker?.yVelocity ?: 0f
                    )
                    val magnitude = velocity.length()
                    // A fast fling snaps in its direction, a slow release to the nearest corner
                    val quadrant = if (magnitude > snapThreshold) {
                        quadrantForVelocity(magnitude)
                    } else {
                        getClosestQuadrant()
                    }
                    position = quadrant
                    moveWidget(quadrant, true)
                    // The tracker is recycled and dropped here, and the next qualifying down
                    // obtains a new one.
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
        }
        return dragging
    }

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

}
