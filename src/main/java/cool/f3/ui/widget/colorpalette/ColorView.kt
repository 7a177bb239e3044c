/*
 * Custom view that draws one palette swatch as filled circles sharing the view's center. Every
 * property setter, and setSelected, schedules a redraw on the next animation frame, so callers can
 * set properties in any order and see the result.
 */
package cool.f3.ui.widget.colorpalette

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.ViewCompat

class ColorView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = 0f
    }

    var innerRingThickness = 0
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    var fillColor = Color.WHITE
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    var color = Color.WHITE
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    var rimColor = Color.WHITE
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    var rimWidth = 2
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    /**
     * -1 means unset: onDraw draws nothing until this is assigned.
     */
    var selectedRadius = -1f
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }
    var defaultRadius = -1f
        set(value) {
            field = value
            ViewCompat.postInvalidateOnAnimation(this)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (selectedRadius == -1f) return

        // A selected swatch uses the larger radius and three layers: the rim, a fillColor ring,
        // then the color disc. With radius 20, rimWidth 2 and innerRingThickness 4, the circles
        // are 20, 18 and 14.
        val radius = if (isSelected) selectedRadius else defaultRadius
        val cx = width / 2.0f
        val cy = height / 2.0f
        paint.color = rimColor
        canvas.drawCircle(cx, cy, radius, paint)
        if (isSelected) {
            paint.color = fillColor
            canvas.drawCircle(cx, cy, radius - rimWidth, paint)
            paint.color = color
            canvas.drawCircle(cx, cy, radius - rimWidth - innerRingThickness, paint)
        } else {
            // An unselected swatch has no fill ring, so innerRingThickness and fillColor have no
            // effect on it.
            paint.color = color
            canvas.drawCircle(cx, cy, radius - rimWidth, paint)
        }
    }

    /**
     * Overridden to repaint, because onDraw picks the radius and the layers from isSelected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        ViewCompat.postInvalidateOnAnimation(this)
    }

}
