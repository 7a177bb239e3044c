/*
 * Draws one white vertical dashed line down the full height of the view, centred horizontally.
 * onSizeChanged sets both the line's x position and its stroke width before drawing.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DashedLine : View {

    private val paint: Paint
    /**
     * Dash and gap are each 7dp converted to pixels plus 0.5, kept as floats; at density 2 each is
     * 14.5px.
     */
    private val dashOn = 7f * resources.displayMetrics.density + 0.5f
    private val dashOff = 7f * resources.displayMetrics.density + 0.5f
    private var lineX = 0f

    constructor(context: Context) : this(context = context, attrs = null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        paint = Paint().apply {
            pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(lineX, 0f, lineX, height.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lineX = w / 2.0f
        // A stroke as wide as the view, centred at w/2, covers 0..w; for example, w = 10 puts the
        // line at x = 5 and paints from 0 to 10.
        paint.strokeWidth = width.toFloat()
    }
}
