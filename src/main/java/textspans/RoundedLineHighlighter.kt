/*
 * Draws a rounded background behind each run of non-empty lines in an EditText. updateHighlight
 * clears old PathBackgroundSpans. When enabled, it turns each laid-out line into a rectangle,
 * groups consecutive lines of nonzero width, and traces one closed Path per group around
 * margin-expanded edges cleaned by alignPoints and simplifyPoints. The paths go into a new
 * PathBackgroundSpan over the whole text. That span also becomes the EditText's pre-draw listener,
 * replacing the one saved under a view tag. color has no setter hook and is read only here, so a
 * new color shows on the next rebuild.
 */
package textspans

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.Spannable
import android.view.ViewTreeObserver
import android.widget.EditText
import cool.app.R

internal class RoundedLineHighlighter(private val editText: EditText) {

    private var enabled: Boolean = false

    var color: Int = Color.WHITE

    fun updateHighlight() {
        val editable = editText.text
        // Blank text returns before any spans are removed, so an earlier background is kept.
        if (editable.isNullOrBlank()) {
            return
        }

        // All sizes scale with text size: at 40px text, xMargin is 12, yMargin 4.8 and radius 10.
        val xMargin = editText.textSize * 0.30f
        val yMargin = editText.textSize * 0.12f
        // Used both as the corner rounding and as the simplify threshold, so edges closer than one
        // radius merge into a straight side.
        val radius = editText.textSize / 4f

        editText.onPreDraw()

        // Without a layout there are no line bounds to read, and the method does nothing.
        editText.layout?.let { layout ->

            // Remove existing background spans from the current editable
            editable.removeSpansOf(PathBackgroundSpan::class.java)

            // Returning after removal means disabling clears the drawn background.
            if (!enabled) {
                return
            }

            // Build groups of rectangles bounding each line
            val lineGroups = mutableListOf<MutableList<RectF>>()
            var currentGroup = mutableListOf<RectF>()
            (0 until layout.lineCount).forEach { index ->
                val rectF =
                    RectF(
                        layout.getLineLeft(index),
                        layout.getLineTop(index).toFloat(),
                        layout.getLineRight(index),
                        layout.getLineBottom(index).toFloat()
                    )
                // A zero-width line, such as an empty line, closes the current group, so blank
                // lines split the background into separate shapes.
                if (rectF.width() > 0) {
                    currentGroup += rectF
                } else if (currentGroup.isNotEmpty()) {
                    lineGroups += currentGroup
                    currentGroup = mutableListOf()
                }
            }
            // The last group has no following empty line to close it, so it is added here.
            if (currentGroup.isNotEmpty()) {
                lineGroups += currentGroup
            }

            val paths = mutableListOf<Path>().apply {
                lineGroups.forEach { group ->
                    val path = Path().also {
                        // The path joins the result list before it is traced; the steps below fill
                        // it in place.
                        add(it)
                    }

                    val rightPoints = mutableListOf<PointF?>().apply {
                        // Two slots per line, all filled by the loop below, as alignPoints
                        // requires.
                        repeat(group.size * 2) { this += null }
                    }.toTypedArray()

                    val leftPoints = mutableListOf<PointF?>().apply {
                        repeat(group.size * 2) { this += null }
                    }.toTypedArray()

                    // Even slots take the line's top and odd slots its bottom, each pushed outward
                    // by the margins.
                    group.forEachIndexed { index, rect ->
                        rightPoints[index * 2] = PointF(rect.right + xMargin, rect.top - yMargin)
                        rightPoints[index * 2 + 1] = PointF(rect.right + xMargin, rect.bottom + yMargin)
                        leftPoints[index * 2] = PointF(rect.left - xMargin, rect.top - yMargin)
                        leftPoints[index * 2 + 1] = PointF(rect.left - xMargin, rect.bottom + yMargin)
                    }
                    // Right edges use forward and left edges do not, because being wider means a
                    // larger x on the right but a smaller x on the left.
                    rightPoints.alignPoints(forward = true)
                    leftPoints.alignPoints(forward = false)

                    val simplifiedRightPoints = rightPoints.simplifyPoints(radius, forward = true)
                    val simplifiedLeftPoints = leftPoints.simplifyPoints(radius, forward = false)

                    // The outline runs down the right edge from top to bottom and back up the left
                    // edge; each group yields at least two points per side.
                    path.moveTo(simplifiedRightPoints[0].x, simplifiedRightPoints[0].y)
                    (1 until simplifiedRightPoints.size).forEach { index ->
                        path.lineTo(simplifiedRightPoints[index].x, simplifiedRightPoints[index].y)
                    }
                    (simplifiedLeftPoints.size - 1 downTo 0).forEach { index ->
                        path.lineTo(simplifiedLeftPoints[index].x, simplifiedLeftPoints[index].y)
                    }
                    path.close()
                }
            }

            // Add a new span and attach it as a pre-draw listener
            val span = PathBackgroundSpan(color, radius, paths)
            // One span covers all text; its drawBackground ignores the line it is called for and
            // fills every path.
            editable.setSpan(span, 0, editable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // The tag holds the span registered on the previous rebuild.
            val oldSpan = editText.getTag(R.id.background_color_span_tag) as ViewTreeObserver.OnPreDrawListener?
            val observer = editText.viewTreeObserver
            oldSpan?.let {
                // Removing the previous listener first leaves one span of this kind listening per
                // EditText.
                observer.removeOnPreDrawListener(it)
            }
            observer.addOnPreDrawListener(span)
            // Saved so the next rebuild can unregister this span.
            editText.setTag(R.id.background_color_span_tag, span)
        }
    }

    fun setHighlightEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateHighlight()
    }
}
