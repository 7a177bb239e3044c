/*
 * Fills precomputed outline paths as a line background. Android calls drawBackground once per
 * laid-out line, so the needsDraw flag limits drawing to the first call after each onPreDraw. Once
 * RoundedLineHighlighter registers this span as a pre-draw listener, every frame draws the paths
 * once.
 */
package textspans

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.LineBackgroundSpan
import android.view.ViewTreeObserver

internal class PathBackgroundSpan(
    val color: Int,
    private val radius: Float,
    private val paths: List<Path>
) : LineBackgroundSpan, ViewTreeObserver.OnPreDrawListener {

    /**
     * Separate from the paint passed to drawBackground, so the text paint is never altered;
     * CornerPathEffect rounds each path corner by radius.
     */
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = color
            it.style = Paint.Style.FILL_AND_STROKE
            it.pathEffect = CornerPathEffect(radius)
        }

    private var needsDraw: Boolean = true

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // Without this flag the same paths would be filled once for every line of text.
        if (needsDraw) {
            needsDraw = false
            paths.forEach { canvas.drawPath(it, this.paint) }
        }
    }

    override fun onPreDraw(): Boolean {
        needsDraw = true
        // Returning true lets the frame go ahead.
        return true
    }

    companion object {
    }
}
