/*
 * List view that fades its content toward transparent along any chosen edges. The constructor
 * reads the enabled edges and their sizes from styled attributes, defaulting each size to 80dp,
 * and maps start/end to left/right according to layout direction. dirtyFlags records which edge
 * rectangles and gradients must be rebuilt. Size, padding, edge and fade-size changes set its
 * bits, and dispatchDraw clears them lazily. Drawing renders the children into an offscreen layer,
 * paints each enabled edge's gradient rectangle over it with DST_IN, then restores the layer.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.app.StyleableIds
import cool.app.utils.ScreenUtils
import kotlin.math.min

class FadingEdgeRecyclerView : RecyclerView {

    /**
     * Each paint gets the DST_IN transfer mode in the constructor; its gradient shader is replaced
     * by the matching update function.
     */
    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val topBounds = Rect()
    private val bottomBounds = Rect()
    private val leftBounds = Rect()
    private val rightBounds = Rect()

    private var fadeTop = false
    private var fadeBottom = false
    private var fadeLeft = false
    private var fadeRight = false

    private var topSize = 0
    private var bottomSize = 0
    private var leftSize = 0
    private var rightSize = 0

    /**
     * Bitmask of TOP, BOTTOM, START and END for edges whose bounds and shader are stale. Here
     * START and END stand for the left and right fades after RTL mapping.
     */
    private var dirtyFlags: Int = 0

    constructor(context: Context) : this(context = context, attrs = null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = context,
        attrs = attrs,
        defStyle = 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        // For example, at density 3 the default fade size is 240px.
        val defaultSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            80f,
            resources.displayMetrics
        ).toInt()

        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                StyleableIds.FadingEdgeRecyclerView,
                defStyle,
                0
            )

            // index 0: edge flags, 3/2: start/end sizes, 4/1: top/bottom sizes
            val edges = array.getInt(0, 0)
            val edgePaddingEnd = (edges and END) == END
            val edgePaddingStart = (edges and START) == START
            val startSize = array.getDimensionPixelSize(3, defaultSize)
            val endSize = array.getDimensionPixelSize(2, defaultSize)

            fadeTop = (edges and TOP) == TOP
            fadeBottom = (edges and BOTTOM) == BOTTOM

            // Start and end swap sides in right-to-left layouts
            if (!ScreenUtils.isRtl(context)) {
                fadeLeft = edgePaddingStart
                fadeRight = edgePaddingEnd
                leftSize = startSize
                rightSize = endSize
            } else {
                fadeLeft = edgePaddingEnd
                fadeRight = edgePaddingStart
                leftSize = endSize
                rightSize = startSize
            }

            topSize = array.getDimensionPixelSize(4, defaultSize)
            bottomSize = array.getDimensionPixelSize(1, defaultSize)

            // At construction, only edges that will actually be drawn (enabled and with a positive
            // size) are marked for building.
            if (fadeTop && topSize > 0) {
                dirtyFlags = dirtyFlags or TOP
            }

            if (fadeLeft && leftSize > 0) {
                dirtyFlags = dirtyFlags or START
            }

            if (fadeBottom && bottomSize > 0) {
                dirtyFlags = dirtyFlags or BOTTOM
            }

            if (fadeRight && rightSize > 0) {
                dirtyFlags = dirtyFlags or END
            }

            array.recycle()
        } else {
            // Without attributes, no edge is enabled, so nothing fades until setFadeEdges is
            // called.
            topSize = defaultSize
            bottomSize = defaultSize
            leftSize = defaultSize
            rightSize = defaultSize
        }

        // DST_IN keeps the already drawn content scaled by the paint's alpha: opaque black leaves
        // it intact, and transparent erases it.
        val mode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        topPaint.xfermode = mode
        bottomPaint.xfermode = mode
        leftPaint.xfermode = mode
        rightPaint.xfermode = mode
    }

    /**
     * Band from the top of the padded area downward, clamped to the content height. For example,
     * with a content height of 50 and topSize 160, the fade covers all 50px. The gradient runs
     * from transparent at the edge to opaque inward.
     */
    private fun updateTopFade() {
        val h = height - paddingTop - paddingBottom
        val fadeHeight = min(topSize, h)

        val l = paddingLeft
        val t = paddingTop
        val r = width - paddingRight
        val b = t + fadeHeight
        topBounds.set(l, t, r, b)
        val shader = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            l.toFloat(),
            b.toFloat(),
            gradientForward,
            null,
            Shader.TileMode.CLAMP
        )
        topPaint.shader = shader
    }

    private fun updateLeftFade() {
        val w = width - paddingLeft - paddingRight
        val fadeWidth = min(leftSize, w)

        val l = paddingLeft
        val t = paddingTop
        val r = l + fadeWidth
        val b = height - paddingBottom
        leftBounds.set(l, t, r, b)
        val shader = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            r.toFloat(),
            t.toFloat(),
            gradientForward,
            null,
            Shader.TileMode.CLAMP
        )
        leftPaint.shader = shader
    }

    /**
     * With width 300, no padding and rightSize 80: w = 300, l = 220, r = 300, and the reverse
     * gradient runs from opaque at 220 to transparent at 300.
     */
    private fun updateRightFade() {
        val w = width - paddingLeft - paddingRight
        val fadeWidth = min(rightSize, w)

        val l = paddingLeft + w - fadeWidth
        val t = paddingTop
        val r = l + fadeWidth
        val b = height - paddingBottom
        rightBounds.set(l, t, r, b)

        val shader = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            r.toFloat(),
            t.toFloat(),
            gradientReverse,
            null,
            Shader.TileMode.CLAMP
        )
        rightPaint.shader = shader
    }

    /**
     * With height 500, paddingTop 10, paddingBottom 20 and bottomSize 160: h = 470, t = 320, b =
     * 480, ending at the bottom padding.
     */
    private fun updateBottomFade() {
        val h = height - paddingTop - paddingBottom
        val fadeHeight = min(bottomSize, h)

        val l = paddingLeft
        val t = paddingTop + h - fadeHeight
        val r = width - paddingRight
        val b = t + fadeHeight
        bottomBounds.set(l, t, r, b)
        val shader = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            l.toFloat(),
            b.toFloat(),
            gradientReverse,
            null,
            Shader.TileMode.CLAMP
        )
        bottomPaint.shader = shader
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width
        val h = height
        val isFaded = fadeTop || fadeBottom || fadeLeft || fadeRight
        // Returning early leaves any dirty bits set, so they are rebuilt on the first draw that
        // actually fades.
        if (visibility == View.GONE || w == 0 || h == 0 || !isFaded) {
            super.dispatchDraw(canvas)
            return
        }

        // Each bit is cleared before rebuilding, so a change is processed once rather than on
        // every frame.
        if ((dirtyFlags and TOP) == TOP) {
            dirtyFlags = dirtyFlags and TOP.inv()
            updateTopFade()
        }

        if ((dirtyFlags and START) == START) {
            dirtyFlags = dirtyFlags and START.inv()
            updateLeftFade()
        }

        if ((dirtyFlags and BOTTOM) == BOTTOM) {
            dirtyFlags = dirtyFlags and BOTTOM.inv()
            updateBottomFade()
        }

        if ((dirtyFlags and END) == END) {
            dirtyFlags = dirtyFlags and END.inv()
            updateRightFade()
        }

        // The offscreen layer confines DST_IN to this view's children, so the erase does not cut
        // through whatever is drawn beneath the view.
        val saveCount =
            canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)

        // An enabled edge with a size of zero or less is skipped, so its stale bounds are never
        // painted.
        if (fadeTop && topSize > 0) {
            canvas.drawRect(topBounds, topPaint)
        }

        if (fadeBottom && bottomSize > 0) {
            canvas.drawRect(bottomBounds, bottomPaint)
        }

        if (fadeLeft && leftSize > 0) {
            canvas.drawRect(leftBounds, leftPaint)
        }

        if (fadeRight && rightSize > 0) {
            canvas.drawRect(rightBounds, rightPaint)
        }

        // Restoring composites the faded layer back onto the canvas; this must follow all edge
        // draws.
        canvas.restoreToCount(saveCount)
    }

    /**
     * A width change marks the left and right fades for rebuilding; a height change marks the top
     * and bottom fades.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w != oldw) {
            dirtyFlags = dirtyFlags or START or END
        }

        if (h != oldh) {
            dirtyFlags = dirtyFlags or TOP or BOTTOM
        }
    }

    /**
     * Only edges whose state actually changes are marked.
     */
    fun setFadeEdges(fadeTop: Boolean, fadeLeft: Boolean, fadeBottom: Boolean, fadeRight: Boolean) {
        if (this.fadeTop != fadeTop) {
            this.fadeTop = fadeTop
            dirtyFlags = dirtyFlags or TOP
        }

        if (this.fadeLeft != fadeLeft) {
            this.fadeLeft = fadeLeft
            dirtyFlags = dirtyFlags or START
        }

        if (this.fadeBottom != fadeBottom) {
            this.fadeBottom = fadeBottom
            dirtyFlags = dirtyFlags or BOTTOM
        }

        if (this.fadeRight != fadeRight) {
            this.fadeRight = fadeRight
            dirtyFlags = dirtyFlags or END
        }

        // This also invalidates when bits are still pending from earlier changes.
        if (dirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Sizes are in pixels. A size of zero keeps the edge from drawing even while it is enabled.
     */
    fun setFadeSizes(top: Int, left: Int, bottom: Int, right: Int) {
        if (topSize != top) {
            topSize = top
            dirtyFlags = dirtyFlags or TOP
        }

        if (leftSize != left) {
            leftSize = left
            dirtyFlags = dirtyFlags or START
        }

        if (bottomSize != bottom) {
            bottomSize = bottom
            dirtyFlags = dirtyFlags or BOTTOM
        }

        if (rightSize != right) {
            rightSize = right
            dirtyFlags = dirtyFlags or END
        }

        if (dirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * The old padding must be compared before super applies the new values; afterwards the getters
     * would already match and nothing would be marked.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeft != left) {
            dirtyFlags = dirtyFlags or START
        }

        if (paddingTop != top) {
            dirtyFlags = dirtyFlags or TOP
        }

        if (paddingRight != right) {
            dirtyFlags = dirtyFlags or END
        }

        if (paddingBottom != bottom) {
            dirtyFlags = dirtyFlags or BOTTOM
        }

        super.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * Bit values are TOP 1, BOTTOM 2, START 4 and END 8. The same masks are tested against the
         * edge flags read from attributes.
         */
        private const val TOP = 1
        private const val START = 1 shl 2
        private const val BOTTOM = 1 shl 1
        private const val END = 1 shl 3

        /**
         * Forward fades from transparent at the outer edge to opaque; reverse is used where the
         * outer edge is at the gradient's end.
         */
        private val gradientForward = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        private val gradientReverse = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    }
}
