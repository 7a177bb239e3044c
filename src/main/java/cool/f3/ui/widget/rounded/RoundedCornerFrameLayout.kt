/*
 * A FrameLayout that clips its background, own drawing and children to a rounded rectangle. The
 * radius comes from the layout attributes and is rounded down to whole pixels, and the clip
 * follows every size change.
 */
package cool.f3.ui.widget.rounded

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import cool.app.StyleableIds
import kotlin.math.floor

class RoundedCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val corners: UniformRoundedCorners

    init {
        // Without this, a layout with no background could skip draw(), which would leave its
        // background path unclipped.
        setWillNotDraw(false)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundedCornerAttrs, defStyleAttr, 0)
        try {
            // Rounds the pixel radius down; for example, 10.6 becomes 10.
            cornerRadius = floor(typedArray.getDimension(0, 0f).toDouble()).toFloat()
        } finally {
            typedArray.recycle()
        }

        corners = UniformRoundedCorners(cornerRadius)
    }


    override fun dispatchDraw(canvas: Canvas) {
        corners.drawClipped(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        corners.drawClipped(canvas) {
            super.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip path is built here for the first time, so drawing before the first size change
        // shows nothing.
        corners.setSize(w, h)
    }

}
