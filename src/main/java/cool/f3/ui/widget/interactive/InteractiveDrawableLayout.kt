/*
 * Shows a layer of user-placed drawables that can be dragged, pinched, rotated, tapped and dropped
 * on a trash can, and reports each of these to registered listeners. onTouchEvent is the hub: it
 * hit-tests touches against the drawables, feeds a GestureDetector and a ScaleGestureDetector for
 * drag and scale, and works out a two-finger rotation itself, storing that state in a
 * ScaleGestureDetector2 whose onScale2 callback applies it. When a drag reaches the trash hit box,
 * a Rebound spring animates the active drawable toward the icon while shrinking it. Once the
 * finger lifts and the spring rests, cancelDragging removes that drawable if the spring had moved.
 * Layout state (the drawable list, active drawable, z counter, gesture flags and spring start/end
 * values) is shared across these callbacks, so their order within one touch stream matters.
 */
package cool.f3.ui.widget.interactive

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringListener
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil

import cool.app.R

import pl.droidsonroids.gif.GifDrawable

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Implements the detector and spring callbacks itself, so every gesture and animation update lands
 * on the same shared fields below.
 */
class InteractiveDrawableLayout : FrameLayout, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener,
        SpringListener, ScaleGestureDetector2.ScaleGestureListener {

    //region fields
    val drawables: MutableList<InteractiveDrawable> = LinkedList()
    /**
     * Null means no explicit selection; getActiveDrawable then falls back to the last drawable in
     * the list.
     */
    private var activeDrawable: InteractiveDrawable? = null
    /**
     * Added to the z of every GifDrawable, so a GIF's zIndex stays above any non-GIF zIndex handed
     * out in its next 10000 activations.
     */
    private val zOffset: Int
    /**
     * Only grows, via getNextAvailableZ; nothing shown resets it, not even clearDrawables.
     */
    private var zCounter = 0
    /**
     * Center and total scale of the active drawable when the trash spring starts, i.e. the values
     * at spring position 0.
     */
    private var startX = 0f
    private var startY = 0f
    private var startScale = 0f
    /**
     * Trash icon center in this layout's coordinates and the matching scale, i.e. the values at
     * spring position 1.
     */
    private var endX = 0f
    private var endY = 0f
    private var endScale = 0f
    /**
     * Set when a down or pointer-down lands on a drawable and cleared on up or cancel; scroll,
     * scale and rotation only act while it is true.
     */
    private var touchingDrawable = false
    /**
     * Set on every down so the first onScroll of a gesture is skipped and only clears the flag.
     */
    private var ignoreNextScroll = false
    /**
     * Blocks a second finger from picking another drawable once the current one has been dragged.
     */
    private var scrolled = false
    /**
     * Set on up or cancel; while it is true and the spring is still moving, all touches are
     * swallowed, and onSpringAtRest finishes the release.
     */
    private var releasing = false
    private val trashCan: View
    private val trashIcon: View
    /**
     * Runs from 0, resting, to 1, on the trash; this layout is added as its listener only once the
     * trash is touched.
     */
    private val spring: Spring = SpringSystem.create().createSpring().setSpringConfig(SPRING_CONFIG)
    /**
     * Used only while the layout holds no drawables, to report taps on empty space.
     */
    private val tapDetector: GestureDetector
    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    private val minTouchSize: Int
    private val trashTouchPadding: Int
    /**
     * Filled lazily on the first touch while the trash can is visible and then reused, since
     * nothing shown clears it after it becomes non-empty.
     */
    private val trashHitRect = Rect()
    /**
     * Scratch objects reused by every hit test in selectDrawableAt so touches allocate nothing.
     */
    private val matrix = Matrix()
    private val drawableBounds = RectF()
    private val touchPoint = floatArrayOf(0f, 0f)
    /**
     * Focal points of the last two scale events; onScroll pans by their difference while a pinch
     * runs.
     */
    private val lastFocus = PointF()
    private val previousFocus = PointF()
    /**
     * Does not feed itself here: onTouchEvent writes its span, focus and progress fields directly,
     * and calls back onScale2 on moves.
     */
    private val touchHelper: ScaleGestureDetector2 = ScaleGestureDetector2(context, this)

    /**
     * A copy-on-write set iterates over a snapshot, so a listener may add or remove listeners
     * during a callback without disturbing the loop.
     */
    private val listeners: MutableSet<DrawableListener> = CopyOnWriteArraySet()

    /**
     * When false, onTouchEvent returns false at once, and the touches fall through to whatever
     * lies beneath.
     */
    var touchEnabled = true
    //endregion

    //region constructor
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Quick scale and long press are switched off, so only pinch, scroll and single tap arrive
     * from the detectors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        zOffset = 10000
        tapDetector =  GestureDetector(context, TapListener())
        gestureDetector = GestureDetector(context, this)
        scaleDetector = ScaleGestureDetector(context, this)
        scaleDetector.isQuickScaleEnabled = false
        gestureDetector.setIsLongpressEnabled(false)

        // A FrameLayout skips onDraw by default, and the drawables are painted there.
        setWillNotDraw(false)

        minTouchSize = resources.getDimensionPixelSize(R.dimen.interactive_min_touch_size)
        trashTouchPadding = resources.getDimensionPixelSize(R.dimen.interactive_trash_can_touch_padding)

        // Inflated with attachToRoot false and then added, so it becomes a child laid out like any
        // other; drawables paint in onDraw, under the children.
        trashCan = LayoutInflater.from(context).inflate(R.layout.layout_trash_can, this, false)
        trashIcon = trashCan.findViewById<View>(R.id.trash)!!
        addView(trashCan)
    }
    //endregion

    private fun getActiveDrawable(): InteractiveDrawable? {
        if (activeDrawable != null) {
            return activeDrawable
        } else if (drawables.isNotEmpty()) {
            return drawables[drawables.size - 1]
        }
        return null
    }

    private fun getNextAvailableZ(): Int {
        return ++zCounter
    }

    /**
     * With apng set, GIF drawables count as well, so any entry at all makes the result true.
     */
    fun hasDrawable(apng: Boolean = false): Boolean {

        // without apng only non-gif drawables count
        if (!apng) {
            return drawables.any { it.drawable !is GifDrawable }
        }
        return !drawables.isEmpty()
    }

    fun hasGifDrawable(): Boolean {
        return drawables.any { it.drawable is GifDrawable }
    }

    /**
     * Called only when the release ends, either straight from the up handling or from
     * onSpringAtRest, so the spring is at rest here. A currentValue above 0 means the drag reached
     * the trash.
     */
    private fun cancelDragging() {
        trashIcon.scaleX = 1f
        trashIcon.scaleY = 1f
        trashCan.visibility = View.GONE
        // Removes the active drawable and reports it with cancelled = true. onCancel
        // goes out whether or not anything was removed.
        val drawable = getActiveDrawable()
        if (spring.currentValue > 0 && drawable != null) {
            drawables.remove(drawable)
            activeDrawable = null
            invalidate()
            for (listener in listeners) {
                listener.onDrawableRemoved(drawable.id, drawable.drawable, true)
            }
            // Detaching stops onSpringUpdate from moving further drawables, and resetting to 0 at
            // rest makes the next trash touch start a fresh animation through onSpringActivate.
            spring.removeListener(this).setCurrentValue(0.0, true)
        }
        for (listener in listeners) {
            listener.onCancel()
        }
    }

    /**
     * Walks from the top drawable down. A full hit wins at once, while a hit only in the enlarged
     * area is kept as a fallback for the topmost such drawable and is replaced by any full hit
     * below it. Invisible drawables are skipped. On success, the chosen drawable is made active
     * and raised.
     */
    private fun selectDrawableAt(x: Float, y: Float): Boolean {

        // find which drawable was touched
        var touchDrawable: InteractiveDrawable? = null
        for (i in drawables.indices.reversed()) {
            val drawable = drawables[i]
            if (drawable.drawable.isVisible) {

                // get touch area
                drawable.bounds.set(drawable.drawable.bounds)
                matrix.reset()

                // scale about the center of the drawable
                matrix.preScale(drawable.userScale * drawable.springScale,
                        drawable.userScale * drawable.springScale,
                        drawable.translationX + drawable.drawable.bounds.exactCenterX(),
                        drawable.translationY + drawable.drawable.bounds.exactCenterY())

                // translate
                matrix.preTranslate(drawable.translationX, drawable.translationY)

                // create a rect bounding box for the drawable
                matrix.mapRect(drawableBounds, drawable.bounds)

                // rotate X/Y coordinates about the center of the drawable
                touchPoint[0] = x
                touchPoint[1] = y
                matrix.reset()
                matrix.preRotate(-drawable.animatedRotation,
                        drawable.translationX + drawable.drawable.bounds.exactCenterX(),
                        drawable.translationY + drawable.drawable.bounds.exactCenterY())
                // Rotating the touch point the opposite way lets a rotated drawable be tested
                // against its unrotated bounding rect.
                matrix.mapPoints(touchPoint)

                // match approximate touch area
                var contains = -1
                val touchX = touchPoint[0]
                val touchY = touchPoint[1]
                if (drawableBounds.contains(touchX, touchY)) {

                    // full hit
                    contains = 0
                } else {

                    // grow the touch area up to the minimum touch size
                    drawableBounds.inset(
                            -max(0f, (minTouchSize - drawableBounds.width()) / 2.0f),
                            -max(0f, (minTouchSize - drawableBounds.height()) / 2.0f))
                    if (drawableBounds.contains(touchX, touchY)) {

                        // hit within the enlarged touch area
                        contains = 1
                    }
                }

                // check if drawable was touched
                if (contains == 0) {
                    touchDrawable = drawable
                    break
                } else if (contains == 1 && touchDrawable == null) {

                    // drawable not touched, store a maybe
                    touchDrawable = drawable
                }
            }
        }
        if (touchDrawable != null) {

            // drawable was touched, select it
            setActiveDrawable(touchDrawable)
            return true
        }
        return false
    }

    /**
     * Each activation takes a new, higher z and re-sorts the list. Because drawing and hit-testing
     * both follow list order, the sort decides what paints on top and is hit first.
     */
    private fun setActiveDrawable(drawable: InteractiveDrawable) {
        val z = getNextAvailableZ()
        drawable.zIndex = if (drawable.drawable is GifDrawable) z + zOffset else z
        drawables.sort()
        activeDrawable = drawable
        for (listener in listeners) {
            listener.onDrawableActivated(drawable.id, drawable.drawable)
        }
    }

    /**
     * Runs for every spring frame while this layout is the spring's listener, moving the active
     * drawable along the straight line from its start values to the trash values.
     */
    override fun onSpringUpdate(spring: Spring) {

        // set translation and scale
        val drawable = getActiveDrawable()
        if (drawable != null) {
            // Solves for the translation that puts the drawable's center on the point mapped from
            // spring.currentValue over startX..endX. Since center = translationX + exactCenterX, this
            // reduces to mapped - exactCenterX; e.g. startX 100, endX 300, spring.currentValue 0.5 and
            // exactCenterX 50 give center 200 and translationX 150.
            drawable.translationX = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, startX.toDouble(), endX.toDouble()).toFloat() - (drawable.translationX + drawable.drawable.bounds.exactCenterX()) + drawable.translationX
            drawable.translationY = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, startY.toDouble(), endY.toDouble()).toFloat() - (drawable.translationY + drawable.drawable.bounds.exactCenterY()) + drawable.translationY
            // Solves for the userScale that makes userScale times springScale equal the mapped
            // scale. With startScale 1, endScale 0.276 and the spring at 0.5, the target is 0.638,
            // and a springScale of 0.96 gives userScale ≈ 0.665.
            drawable.userScale = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, startScale.toDouble(), endScale.toDouble()).toFloat() / (drawable.userScale * drawable.springScale) * drawable.userScale
        }

        // update trash can
        val scale = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 1.0, 1.3).toFloat()
        trashIcon.scaleX = scale
        trashIcon.scaleY = scale
    }

    /**
     * Fires on every setEndValue; start and end values are captured in onSpringActivate instead.
     */
    override fun onSpringEndStateChange(spring: Spring) {}

    /**
     * Rebound calls this when the spring leaves rest. Only a move toward the trash, end value 1,
     * records fresh start and end values; a return toward 0 keeps the previous ones.
     */
    override fun onSpringActivate(spring: Spring) {

        // setup a spring animation
        if (spring.endValue == 1.0) {
            val drawable = getActiveDrawable()
            if (drawable != null) {
                startX = drawable.translationX + drawable.drawable.bounds.exactCenterX()
                startY = drawable.translationY + drawable.drawable.bounds.exactCenterY()
                startScale = drawable.userScale * drawable.springScale
                val radius = trashIcon.height / 2.0f
                // The icon's x and y are relative to the trash can, so the can's position is added
                // to reach this layout's coordinates.
                val endCenterX = trashCan.x + trashIcon.x + radius
                val endCenterY = trashCan.y + trashIcon.y + radius
                endX = endCenterX
                endY = endCenterY
                // radius / √2 * 2 is the side of the square inscribed in the icon's circle, and
                // 1.3 matches the largest icon scale set in onSpringUpdate(). Dividing by the longer side of
                // the bounds makes that side fit the square; a 60 px icon (≈ 55.2 px) and 200x100
                // bounds give endScale ≈ 0.276.
                var trashShrink = (radius / sqrt(2.0).toFloat()) * 2 * 1.3f
                val bounds = drawable.drawable.bounds
                trashShrink /= (if (bounds.width() > bounds.height()) bounds.width() else bounds.height()).toFloat()
                endScale = trashShrink
            }
        }
    }

    /**
     * Covers the case where the finger lifted while the spring was still moving; the up handling
     * sets releasing but waits for rest.
     */
    override fun onSpringAtRest(spring: Spring) {

        // finish the release once the spring has settled
        if (releasing) {
            cancelDragging()
        }
    }

    //region drag and scale
    override fun onScale2(detector: ScaleGestureDetector2): Boolean {

        // rotate
        if (touchingDrawable) {
            val drawable = getActiveDrawable()
            if (drawable != null) {
                drawable.rotation = (drawable.rotation - ScaleGestureDetector2.angle(detector.prevFocusY, detector.prevFocusX,
                        detector.focusY, detector.focusX)) % 360
            }
        }
        return true
    }

    /**
     * Scale factors from successive events multiply into userScale, and listeners receive the
     * total of userScale times springScale.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {

        // scale
        if (touchingDrawable) {

            // calculate focus delta
            previousFocus.x = lastFocus.x
            previousFocus.y = lastFocus.y
            lastFocus.x = detector.focusX
            lastFocus.y = detector.focusY

            // apply scale
            val drawable = getActiveDrawable()
            if (drawable != null) {
                // Stays cumulative: a factor of 1.1 on two events turns a userScale of 1 into
                // 1.21.
                drawable.userScale = detector.scaleFactor * drawable.userScale
                for (listener in listeners) {
                    listener.onDrawableScaled(drawable.id, drawable.drawable, drawable.userScale * drawable.springScale)
                }
            }
        }
        return true
    }

    /**
     * Both points start at the same focus, so the first pinch-driven pan moves by zero.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {

        // set initial focus
        lastFocus.x = detector.focusX
        lastFocus.y = detector.focusY
        previousFocus.x = detector.focusX
        previousFocus.y = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    /**
     * Reached through gestureDetector on each new gesture, so these flags hold per gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {

        // reset gesture state
        ignoreNextScroll = true
        scrolled = false
        releasing = false
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    /**
     * Runs from gestureDetector before the up branch in onTouchEvent clears touchingDrawable, so
     * the flag still reflects whether the down hit a drawable. Listeners get the id and drawable,
     * or -1 and null when there is none.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!listeners.isEmpty()) {
            val drawable = getActiveDrawable()
            for (listener in listeners) {
                if (touchingDrawable) {
                    listener.onDrawableTouched(drawable?.id ?: -1, drawable?.drawable)
                } else {
                    listener.onDrawableTapped(drawable?.id ?: -1, drawable?.drawable)
                }
            }
        }
        return true
    }

    /**
     * GestureDetector reports distance as previous minus current position, so the drawable moves
     * by the negated amount.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

        // update drawable position
        var moveX = distanceX
        var moveY = distanceY
        if (!ignoreNextScroll) {
            if (touchingDrawable) {
                if (scaleDetector.isInProgress) {
                    // During a pinch, the pan follows the focal point between fingers instead of
                    // the first pointer, using the same previous-minus-current sign.
                    moveX = previousFocus.x - lastFocus.x
                    moveY = previousFocus.y - lastFocus.y
                }
                // While spring.currentValue is above zero, onSpringUpdate() rewrites the translation from startX/startY
                // on every update. The drag therefore moves the start point instead, or it would
                // be overwritten.
                if (spring.currentValue > 0) {
                    startX -= moveX
                    startY -= moveY
                } else {
                    val drawable = getActiveDrawable()
                    if (drawable != null) {
                        drawable.translationX = -moveX + drawable.translationX
                        drawable.translationY = -moveY + drawable.translationY
                    }
                }

                // hide the trash can when using two fingers
                if (e2.pointerCount > 1) {
                    trashCan.visibility = View.GONE
                } else {
                    trashCan.visibility = View.VISIBLE
                }
                for (listener in listeners) {
                    listener.onDragged()
                }
                scrolled = true
            }
        } else {
            ignoreNextScroll = false
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    /**
     * Returning false means a fling produces no motion and the drawable stops where the finger
     * left it.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
    //endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // toggle touch event consumption
        if (!touchEnabled) {
            return false
        }

        // handle touches
        if (isEnabled) {

            // check if the layout is empty
            if (drawables.isEmpty()) {

                // no drawables, only detect taps
                return tapDetector.onTouchEvent(ev)
            }

            // ignore events until the spring settles
            if (releasing && !spring.isAtRest) {
                return true
            }

            // handle touch
            val action = ev.actionMasked
            val x = ev.x
            val y = ev.y

            // check if touch is close to the trash can
            val trashTouched = if (trashCan.visibility == View.VISIBLE) {
                if (trashHitRect.isEmpty) {

                    // generate trash hit box
                    trashIcon.getHitRect(trashHitRect)
                    trashHitRect.offset(trashCan.x.toInt(), trashCan.y.toInt())
                    if (!trashHitRect.isEmpty) {

                        // capture touches close to the trash can rather than having to select it right where it is
                        trashHitRect.inset(-trashTouchPadding, -trashTouchPadding)
                    }
                }
                trashHitRect.contains(x.toInt(), y.toInt())
            } else {
                false
            }
            // Neither detector is fed here, so while the finger is over the trash the drawable
            // follows the spring and not the finger.
            if (trashTouched) {

                // scale trash icon up
                spring.addListener(this)
                spring.setOvershootClampingEnabled(false)
                spring.setEndValue(1.0)
            } else if (spring.currentValue > 0) {

                // trash is active but no longer touched, let the spring go back
                gestureDetector.onTouchEvent(ev)
                spring.setOvershootClampingEnabled(true)
                spring.setEndValue(0.0)
            } else {

                // check multi-touch gestures

                scaleDetector.onTouchEvent(ev)
                gestureDetector.onTouchEvent(ev)

                // initialize next action
                val touchHelper = touchHelper
                val decAction = action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
                // Down and up or cancel end any rotation in progress. Only down also clears the
                // touch-size statistics, so they carry across the end of one gesture but not into
                // the next.
                if (action == MotionEvent.ACTION_DOWN || decAction) {

                    // clean up
                    if (touchHelper.isInProgress) {
                        touchHelper.isInProgress = false
                    }
                    if (!decAction) {
                        touchHelper.prevSpanX = Float.NaN
                        touchHelper.prevSpanY = Float.NaN
                        touchHelper.spanAverage = Float.NaN
                        touchHelper.pointerCount = 0
                        touchHelper.eventTime = 0

                    }
                }
                // Down and any pointer going down or up change which fingers form the vector, so
                // the reference vector is re-taken on these actions.
                val streamComplete = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN
                val pointerUp = action == MotionEvent.ACTION_POINTER_UP
                val skipIndex = if (pointerUp) ev.actionIndex else -1

                // determine focal point
                var sumX = 0f
                var sumY = 0f
                // A lifting pointer is left out of the sums and the divisor; it needs at least two
                // pointers, so div stays at least 1.
                var div = if (pointerUp) ev.pointerCount - 1 else ev.pointerCount
                // True when at least 128 ms have passed since the helper's stored time; the
                // touch-size average is recomputed only when this turns false.
                var timeSpan = SystemClock.uptimeMillis() - touchHelper.eventTime >= 128L
                var devSumX = 0f
                var devSumY = 0f
                var historySize: Int
                var touchMajor: Float
                // Clamps each pointer's current and historical touch sizes to minTouchMajor. It
                // sums them for a mean, tracks the largest in prevSpanX and the smallest in
                // prevSpanY, and counts every sample in devSumY.
                for (i in 0 until ev.pointerCount) {
                    if (skipIndex != i) {
                        sumX += ev.getX(i)
                        sumY += ev.getY(i)
                    }
                    val hasSpanAverage = !touchHelper.spanAverage.isNaN()
                    historySize = ev.historySize
                    var k = 0
                    val t = historySize + 1
                    while (k < t) {
                        touchMajor = if (k < historySize) ev.getHistoricalTouchMajor(i, k) else ev.getTouchMajor(i)
                        if (touchMajor < touchHelper.minTouchMajor) {
                            touchMajor = touchHelper.minTouchMajor
                        }
                        devSumX += touchMajor

                        // update span while we're at it
                        if (touchHelper.prevSpanX.isNaN() || touchMajor > touchHelper.prevSpanX) {
                            touchHelper.prevSpanX = touchMajor
                        }
                        if (touchHelper.prevSpanY.isNaN() || touchMajor < touchHelper.prevSpanY) {
                            touchHelper.prevSpanY = touchMajor
                        }

                        // determine up/down
                        if (!hasSpanAverage) {
                            val pointerCount = Math.signum(touchMajor - touchHelper.spanAverage).toInt()
                            if (pointerCount != touchHelper.pointerCount || pointerCount == 0 && touchHelper.pointerCount == 0) {
                                touchHelper.pointerCount = pointerCount
                                touchHelper.eventTime = if (k < historySize) ev.getHistoricalEventTime(k) else ev.eventTime
                                timeSpan = false
                            }
                        }
                        k++
                    }
                    devSumY += t.toFloat()
                }

                // calculate focus
                val focusX = sumX / div
                val focusY = sumY / div
                val normalizedTouchMajor = devSumX / devSumY
                if (!timeSpan) {

                    // determine average
                    val composite = (touchHelper.prevSpanX + touchHelper.prevSpanY + normalizedTouchMajor) / 3
                    touchHelper.prevSpanX = (touchHelper.prevSpanX + composite) / 2.0f
                    touchHelper.prevSpanY = (touchHelper.prevSpanY + composite) / 2.0f
                    touchHelper.spanAverage = composite
                    touchHelper.pointerCount = 0
                    touchHelper.eventTime = ev.eventTime
                }

                // calculate span deviation
                val touchRadius = touchHelper.spanAverage / 2.0f
                var spanX = 0f
                var spanY = 0f
                for (i in 0 until ev.pointerCount) {
                    if (skipIndex != i) {
                        spanX += abs(ev.getX(i) - focusX) + touchRadius
                        spanY += abs(ev.getY(i) - focusY) + touchRadius
                    }
                }
                spanX /= div
                spanY /= div
                var slopeX = 0f
                var slopeY = 0f
                if (ev.pointerCount > 1) {
                    // The vector from pointer 0 to pointer 1 drives rotation; with one pointer it
                    // stays (0, 0).
                    slopeX = ev.getX(1) - ev.getX(0)
                    slopeY = ev.getY(1) - ev.getY(0)
                }
                spanX *= 2.0f
                spanY *= 2.0f
                val spanMax = sqrt((spanX * spanX + spanY * spanY).toDouble()).toFloat()
                val wasInProgress = touchHelper.isInProgress
                if (touchHelper.isInProgress && (spanMax < touchHelper.minSpan || streamComplete)) {
                    touchHelper.isInProgress = false
                }
                if (streamComplete) {
                    // Stores the new vector as the reference that the angle test below compares
                    // against.
                    touchHelper.focusX = slopeX
                    touchHelper.prevFocusX = slopeX
                    touchHelper.spanX = slopeX
                    touchHelper.focusY = slopeY
                    touchHelper.prevFocusY = slopeY
                    touchHelper.spanY = slopeY
                }
                // A rotation starts once the fingers are far enough apart and either one was
                // already running or the vector has turned from the reference by more than
                // minPointerCount. Focus and previous focus start equal, so the first step is
                // zero.
                if (!touchHelper.isInProgress && spanMax >= touchHelper.minSpan && (wasInProgress || abs(ScaleGestureDetector2.angle(touchHelper.spanY, touchHelper.spanX, slopeY, slopeX)) > touchHelper.minPointerCount)) {
                    touchHelper.focusX = slopeX
                    touchHelper.prevFocusX = slopeX
                    touchHelper.focusY = slopeY
                    touchHelper.prevFocusY = slopeY
                    touchHelper.isInProgress = true
                }
                if (ev.pointerCount > 1) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        touchHelper.focusX = slopeX
                        touchHelper.focusY = slopeY
                        if (touchHelper.isInProgress) {
                            // The helper's focus fields hold the current vector and its prev
                            // fields the one from the previous move, which onScale2 turns into a
                            // rotation step.
                            touchHelper.listener.onScale2(touchHelper)
                        }
                        touchHelper.prevFocusX = touchHelper.focusX
                        touchHelper.prevFocusY = touchHelper.focusY
                    }
                }
            }

            // perform action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // The finger-down pick; selecting also raises the drawable and notifies
                    // onDrawableActivated.
                    if (selectDrawableAt(ev.x, ev.y)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        touchingDrawable = true

                        // shrink when touched
                        val drawable = getActiveDrawable()
                        if (drawable != null) {
                            // The scale spring is the drawable's own; this layout only sets its
                            // targets, 0.96 on press and 1.0 on move or release.
                            drawable.scaleSpring.setEndValue(0.96)
                        }
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Picks the drawable under the centroid of all pointers, letting a pinch grab
                    // a drawable the first finger missed.
                    val selected = if (scrolled) {
                        false
                    } else {

                        // determine focal point
                        var sumX = 0f
                        var sumY = 0f
                        val pointerCount = ev.pointerCount
                        for (i in 0 until pointerCount) {
                            sumX += ev.getX(i)
                            sumY += ev.getY(i)
                        }
                        selectDrawableAt(sumX / pointerCount, sumY / pointerCount)
                    }
                    if (selected) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        touchingDrawable = true
                    }
                }
                // Any move ends the press shrink, so 0.96 lasts only while the finger is held
                // still.
                MotionEvent.ACTION_MOVE -> if (touchingDrawable) {

                    // restore the touch scale
                    val drawable = getActiveDrawable()
                    drawable?.scaleSpring?.setEndValue(1.0)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Until spring.isAtRest returns true, touches are swallowed by the check near the
                    // top of this method.
                    releasing = true
                    touchingDrawable = false

                    // restore the touch scale
                    val drawable = getActiveDrawable()
                    drawable?.scaleSpring?.setEndValue(1.0)
                    if (trashCan.visibility == View.VISIBLE) {
                        // If the spring is already at rest, the release is finished here.
                        // Otherwise onSpringAtRest() calls cancelDragging once releasing is set.
                        if (spring.isAtRest) {
                            cancelDragging()
                        }
                    } else {

                        // notify listeners that the gesture ended
                        for (listener in listeners) {
                            listener.onCancel()
                        }
                    }
                }
            }
            return true
        }
        return isClickable
    }

    /**
     * Matches by equals on the wrapped drawable and returns the first owner's id, or -1 when none
     * holds it.
     */
    fun getDrawableId(drawable: Drawable): Int {
        val owner = drawables.firstOrNull { it.drawable == drawable }
        return owner?.id ?: -1
    }

    /**
     * The new drawable takes one counter value when built and another when activated, so it ends
     * up active and on top. Listeners get onDrawableActivated but no separate add event.
     */
    fun addDrawable(drawable: Drawable) {
        val interactiveDrawable = InteractiveDrawable(getNextAvailableZ(), drawable, this)
        drawables.add(interactiveDrawable)
        setActiveDrawable(interactiveDrawable)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    fun addListener(listener: DrawableListener) {
        listeners.add(listener)
    }

    /**
     * Stops after the first match, which also avoids advancing the list iterator after the list
     * was changed under it.
     */
    fun removeDrawableById(id: Int) {
        for (drawable in drawables) {
            if (id == drawable.id) {
                removeDrawable(drawable)
                break
            }
        }
    }

    /**
     * Ignores null. A drawable that is active and whose spring is heading to 1 is left for the
     * trash flow, which reports it with cancelled = true; this path reports cancelled = false.
     */
    fun removeDrawable(drawable: InteractiveDrawable?) {

        if (drawable != null) {

            // remove the drawable unless it is the active one heading to the trash can
            if (!(drawable == getActiveDrawable() && spring.endValue == 1.0)) {
                if (drawable == activeDrawable) {
                    activeDrawable = null
                }
                drawables.remove(drawable)
                invalidate()
                for (listener in listeners) {
                    listener.onDrawableRemoved(drawable.id, drawable.drawable, false)
                }
            }
        }
    }

    /**
     * Sends no onDrawableRemoved events and leaves the z counter and spring untouched.
     */
    fun clearDrawables() {
        drawables.clear()
        activeDrawable = null

        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Paints in list order after the layout's own background, so the last drawable in the list
     * ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (drawable in drawables) {
            drawable.draw(canvas)
        }
    }

    /**
     * Handles touches only while the layout is empty. Its onDown returns true, so the layout
     * claims the gesture and receives the tap.
     */
    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for (listener in listeners) {
                listener.onDrawableTapped(-1, null)
            }
            return true
        }
    }

    /**
     * An id of -1 with a null drawable means the event concerns no drawable, such as a tap on
     * empty space.
     */
    interface DrawableListener {

        fun onDrawableActivated(id: Int, drawable: Drawable?)

        /**
         * cancelled is true when the drawable was dropped on the trash can and false for removal
         * through removeDrawable.
         */
        fun onDrawableRemoved(id: Int, drawable: Drawable, cancelled: Boolean)

        fun onDrawableScaled(id: Int, drawable: Drawable, scale: Float)

        fun onDrawableTouched(id: Int, drawable: Drawable?)

        fun onDrawableTapped(id: Int, drawable: Drawable?)

        fun onDragged()

        fun onCancel()
    }

    /**
     * Shared by every instance's trash spring.
     */
    companion object {

        //region const
        private val SPRING_CONFIG = SpringConfig.fromBouncinessAndSpeed(80.0, 9.0)
        //endregion
    }
}
