/*
 * Draws a row of rounded segments, one per part, with the part at currentPartIndex filled in
 * proportion to currentPartProgress. Every public property setter stores its value, clamping some,
 * and calls invalidate. As a result, onDraw recomputes all segment widths from width, spacing and
 * the count on each frame. drawColor paints each segment's background and fillColor the progress
 * over it. When rtl is true, part 0 is drawn rightmost and the fill grows from the right.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import cool.app.R
import cool.app.StyleableIds
import cool.app.utils.ScreenUtils
import kotlin.math.max

class PartedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val parts: SparseArray<Float> = SparseArray()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF()

    private val radius: Int
    private val spacing: Int
    private val rtl: Boolean

    var numberOfParts = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Clamped only from above, using numberOfParts at assignment time. Set numberOfParts first:
     * with 3 parts, 5 becomes 2, and with 0 parts the index becomes -1 and no segment is filled.
     */
    var currentPartIndex = 0
        set(value) {
            field = minOf(value, numberOfParts - 1)
            invalidate()
        }

    var currentPartProgress = 1f
        set(value) {
            // Kept within 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
            field = minOf(max(value, 0f), 1f)
            invalidate()
        }

    var drawColor = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    var fillColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.ANY_PartedProgressBar, defStyle, 0)
        try {
            radius = ta.getDimensionPixelSize(2,
                    resources.getDimensionPixelSize(R.dimen.parted_progress_radius))
            spacing = ta.getDimensionPixelOffset(3,
                    resources.getDimensionPixelOffset(R.dimen.parted_progress_spacing))
            drawColor = ta.getColor(0,
                    ContextCompat.getColor(context, R.color.parted_progress_draw_color))
            fillColor = ta.getColor(1, Color.WHITE)
        } finally {
            ta.recycle()
        }
        // Read once at construction, so a later direction change is not reflected.
        rtl = ScreenUtils.isRtl(context)
    }

    override fun onDraw(canvas: Canvas) {
        // Edit mode draws 20 segments so a layout preview shows something.
        val count = if (isInEditMode) 20 else numberOfParts
        if (count <= 0) return

        var totalPercentageWidth = 0f
        var zeroWidthParts = 0
        val s = parts.size()
        for (i in 0 until s) {
            val percentage = parts.valueAt(i)
            totalPercentageWidth += percentage
            if (totalPercentageWidth > 0) totalPercentageWidth += spacing.toFloat() else zeroWidthParts++
        }

        // Fixed widths from parts, plus one spacing after each nonzero one, are subtracted first.
        // The remaining count - parts.size() parts share what is left. For width 1000, 4 parts,
        // spacing 8 and no fixed widths: (1000 - 3*8)/4 = 244.
        var partWidth = (width - totalPercentageWidth - ((count - parts.size() - 1 - zeroWidthParts) * spacing)) /
                (count - parts.size()).toFloat()
        var partHeight = height.toFloat()
        var left = 0f

        for (i in 0 until count) {
            val percentage: Float = parts.get(i) ?: partWidth
            // A zero-width part is skipped without adding spacing after it.
            if (percentage == 0f) continue

            rect.set(left, 0f, left + percentage, partHeight)
            paint.style = Paint.Style.FILL

            // Maps a left-to-right position to a part number. With 4 parts in RTL, position 0 is
            // part 3.
            val actualPart = if (rtl) count - 1 - i else i
            paint.color = drawColor
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

            paint.color = fillColor
            if (actualPart == currentPartIndex) {
                if (rtl) {
                    // The left edge moves right by the unfilled share. With partWidth 244 and
                    // progress 0.25 it moves 183, leaving a 61-pixel fill at the right end. The
                    // edge is then restored so the advance below uses the full width.
                    rect.left += partWidth * (1 - currentPartProgress)
                    canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                    rect.left = rect.right - partWidth
                } else {
                    // Shrinks the rect to the filled share, draws it, then restores the full width
                    // before advancing.
                    rect.right = rect.left + partWidth * currentPartProgress
                    canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                    rect.right = rect.left + partWidth
                }
            }

            left += rect.width() + spacing
        }
    }
}
