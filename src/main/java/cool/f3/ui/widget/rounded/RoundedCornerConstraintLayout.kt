/*
 * A ConstraintLayout that clips its background, its own drawing and its children to a rounded
 * rectangle. The single radius comes from the layout attributes, and the clip is rebuilt whenever
 * the view's size changes.
 */
package cool.f3.ui.widget.rounded

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cool.app.StyleableIds

class RoundedCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val corners: UniformRoundedCorners

    init {
        // This makes the framework call draw() even when there is no background, so the clip in
        // the draw override takes effect.
        setWillNotDraw(false)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundedCornerAttrs, defStyleAttr, 0)
        try {
            // Index 0 of the attribute array is the radius in pixels. If it is absent, the radius
            // is 0 and the corners stay square.
            cornerRadius = typedArray.getDimension(0, 0f)
        } finally {
            typedArray.recycle()
        }

        corners = UniformRoundedCorners(cornerRadius)
        corners.setRadius(cornerRadius)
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
        corners.setSize(w, h)
    }

}
