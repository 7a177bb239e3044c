/*
 * Clips a canvas to a rectangle whose four corners can each have a different radius, and can
 * stroke a border along that outline. setSize supplies the bounds and setRadii the radii, and each
 * rebuilds the one shared path that drawClipped later uses as the clip around the caller's
 * drawing. Until setSize runs, the bounds are empty, so clipping to the path leaves nothing
 * visible.
 */
package cool.f3.ui.widget.rounded

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

class PerCornerRoundedCorners(
    radius: Float,
    @ColorInt borderColor: Int = Color.TRANSPARENT,
    borderWidth: Float = 0f,
) {

    private val path: Path = Path()
    private val bounds: RectF = RectF()
    /**
     * A border width of zero creates no paint, so drawClipped skips the stroke entirely.
     */
    private val strokePaint: Paint? = if (borderWidth == 0f) null else Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.color = borderColor
        this.strokeWidth = borderWidth
    }

    private var radiusTopLeft = radius
    private var radiusTopRight = radius
    private var radiusBottomRight = radius
    private var radiusBottomLeft = radius

    // Builds a rectangle outline whose corners each have their own radius.
    private fun createCornerPath(w: Float, h: Float, tl: Float, tr: Float, br: Float, bl: Float): Path {
        val cornerPath = Path()

        // The outline starts on the right edge just below the top-right corner and runs
        // counter-clockwise. Each corner is a quadratic curve whose control point is the
        // rectangle's own corner, not a circular arc. For example, w=100, h=50, tl=tr=10 and
        // br=bl=0 goes from (100,10) to (90,0), (10,0), (0,10), (0,50), (100,50) and back to
        // (100,10).
        cornerPath.moveTo(w, tr)
        cornerPath.rQuadTo(0f, -tr, -tr, -tr)
        cornerPath.rLineTo(-(w - tl - tr), 0f)
        cornerPath.rQuadTo(-tl, 0f, -tl, tl)
        cornerPath.rLineTo(0f, h - tl - bl)
        cornerPath.rQuadTo(0f, bl, bl, bl)
        cornerPath.rLineTo(w - bl - br, 0f)
        cornerPath.rQuadTo(br, 0f, br, -br)
        cornerPath.rLineTo(0f, -(h - tr - br))

        cornerPath.close()

        return cornerPath
    }

    private fun updatePath() {
        path.reset()

        // The set holds one element only when all four radii are equal; for example, (8,8,8,8)
        // gives {8}. In that case any single radius works for the built-in round rect.
        if (setOf(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight).size == 1) {
            path.addRoundRect(bounds, radiusTopRight, radiusTopRight, Path.Direction.CW)
        } else {
            path.addPath(
                createCornerPath(
                    w = bounds.width(),
                    h = bounds.height(),
                    tl = radiusTopLeft,
                    tr = radiusTopRight,
                    br = radiusBottomRight,
                    bl = radiusBottomLeft
                )
            )
        }

        path.close()
    }

    /**
     * Clips to the path, runs the caller's drawing, then strokes the border inside the same clip.
     * Because the stroke is centered on the outline, its outer half is cut off. Restoring to the
     * saved count removes the clip before later drawing.
     */
    fun drawClipped(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        val saveCount = canvas.save()
        canvas.clipPath(path)

        drawFunction(canvas)

        // This uses the same equal-radii test as updatePath, so the stroke follows the same shape
        // as the clip.
        strokePaint?.let { paint ->
            if (setOf(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight).size == 1) {
                canvas.drawRoundRect(bounds, radiusTopRight, radiusTopRight, paint)
            } else {
                canvas.drawPath(path, paint)
            }
        }

        canvas.restoreToCount(saveCount)
    }

    /**
     * Only radii that differ are assigned, and the path is rebuilt at most once, even when all
     * four change.
     */
    fun setRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        var shouldUpdatePath = false

        if (topLeft != radiusTopLeft) {
            radiusTopLeft = topLeft
            shouldUpdatePath = true
        }

        if (radiusTopRight != topRight) {
            radiusTopRight = topRight
            shouldUpdatePath = true
        }

        if (radiusBottomRight != bottomRight) {
            radiusBottomRight = bottomRight
            shouldUpdatePath = true
        }

        if (radiusBottomLeft != bottomLeft) {
            radiusBottomLeft = bottomLeft
            shouldUpdatePath = true
        }

        if (shouldUpdatePath) {
            updatePath()
        }
    }

    fun setSize(w: Int, h: Int) {
        // The bounds always start at the origin, which matches createCornerPath drawing from
        // (0,0).
        bounds.setEmpty()
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

}
