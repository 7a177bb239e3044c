/*
 * An open LinearLayout that clips its background, own drawing and children to a rounded rectangle.
 * The single radius comes from the layout attributes, and the clip is rebuilt on each size change.
 */
package cool.f3.ui.widget.rounded

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import cool.app.StyleableIds

open class RoundedCornerLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var cornerRadius = 0f
    private val corners: UniformRoundedCorners

    init {
        setWillNotDraw(false)

        // Attributes are resolved with the given defStyle. Index 0 holds the radius in pixels and
        // defaults to 0.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundedCornerAttrs, defStyle, 0)
        try {
            cornerRadius = typedArray.getDimension(0, 0f)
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

    /**
     * The clip shape tracks the layout size. Until the first call, the empty path hides all
     * drawing.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        corners.setSize(w, h)
    }

}
