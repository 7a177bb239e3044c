/*
 * Clips a canvas to a rounded rectangle that uses one radius for all corners, and can stroke a
 * border along it. setSize and setRadius rebuild the shared path, which drawClipped applies around
 * the caller's drawing.
 */
package cool.f3.ui.widget.rounded

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

class UniformRoundedCorners(
    private var radius: Float,
    @ColorInt strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Float = 0f,
) {

    private val path: Path = Path()
    private val bounds: RectF = RectF()
    /**
     * A width of zero creates no paint, and no border is drawn.
     */
    private val strokePaint: Paint? = if (strokeWidth == 0f) null else Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.color = strokeColor
        this.strokeWidth = strokeWidth
    }

    private fun updatePath() {
        path.reset()
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        path.close()
    }

    fun drawClipped(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        val saveCount = canvas.save()
        canvas.clipPath(path)

        drawFunction(canvas)

        // The stroke is centered on the outline and drawn inside the clip, so only its inner half
        // shows.
        strokePaint?.let { paint ->
            canvas.drawRoundRect(bounds, radius, radius, paint)
        }

        canvas.restoreToCount(saveCount)
    }

    fun setRadius(radius: Float) {
        // Skips the rebuild when the radius is unchanged. A new radius set before setSize only
        // gives a path over empty bounds.
        if (this.radius != radius) {
            this.radius = radius
            updatePath()
        }
    }

    fun setSize(w: Int, h: Int) {
        bounds.setEmpty()
        // The origin is always at (0,0), in the view's own coordinates.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }
}
