/*
 * Draws a vertical scroll indicator: a rounded track that fills the view at half alpha, and a
 * fixed-height rounded thumb. As progress goes from 0 to 1, the thumb's top moves from 0 to height
 * minus thumbHeight. Colors, thumb height and corner radius come from styled attributes, with
 * defaults of black, white, 10dp and 2dp. Setting progress redraws only when the value actually
 * changes.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import cool.f3.R

class ScrollIndicator @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    @ColorInt private var trackColor = 0xFF000000.toInt()
    @ColorInt private var thumbColor = 0xFFFFFFFF.toInt()
    private var thumbHeight = -1
    private var cornerRadius = -1
    // The rect and paint are reused on every draw, so onDraw allocates nothing.
    private val rect = RectF()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    /**
     * Used to set thumb position
     * Here 0.0f means the scrollbar is at the top, and 1.0f - at the bottom
     */
    var progress = 0.0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ScrollIndicator, defStyleAttr, 0)
        try {
            trackColor = arr.getColor(0, trackColor)
            thumbColor = arr.getColor(1, thumbColor)
            // The 10dp default is converted to pixels and truncated toward zero.
            thumbHeight = arr.getDimensionPixelSize(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt())
            cornerRadius = arr.getDimensionPixelSize(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt())
        } finally {
            arr.recycle()
        }
    }

    private fun drawTrack(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    private fun drawThumb(canvas: Canvas, x1: Int, y1: Int, x2: Int, y2: Int) {
        rect.set(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat())
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = trackColor
        // Alpha is set after color because assigning color replaces alpha; the track is therefore
        // always drawn at 127, whatever alpha trackColor has.
        paint.alpha = 127
        drawTrack(canvas)

        // Here color is assigned after alpha, so the thumb keeps thumbColor's own alpha.
        paint.alpha = 255
        paint.color = thumbColor
        // Example: height 100, thumb 30 and progress 0.5 give a top of 35 and a bottom of 65.
        // Progress is not clamped, so values outside 0 to 1 move the thumb partly or fully outside
        // the view.
        val thumbTop = ((height - thumbHeight) * progress).toInt()
        drawThumb(canvas, 0, thumbTop, width, thumbTop + thumbHeight)
    }
}
