/*
 * A ConstraintLayout that clips its drawing and children to a rectangle with rounded top corners,
 * using the radius from the layout attributes. The bottom corners stay square. The path is built
 * per corner and rebuilt whenever the size changes.
 */
package cool.f3.ui.widget.rounded

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cool.app.StyleableIds

class RoundedCornerConstraintLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val corners: PerCornerRoundedCorners

    init {
        setWillNotDraw(false)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundedCornerAttrs, defStyleAttr, 0)
        try {
            cornerRadius = typedArray.getDimension(0, 0f)
        } finally {
            typedArray.recycle()
        }

        corners = PerCornerRoundedCorners(cornerRadius)
        // Bottom radii of 0 make the four radii unequal, so the hand-built outline is used. With a
        // radius of 0 no value changes, and the path is first built by setSize.
        corners.setRadii(
            topLeft = cornerRadius,
            topRight = cornerRadius,
            bottomRight = 0f,
            bottomLeft = 0f
        )
    }


    override fun dispatchDraw(canvas: Canvas) {
        corners.drawClipped(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * View.draw also runs dispatchDraw, so children pass through both clips, while the background
     * is clipped only here.
     */
    override fun draw(canvas: Canvas) {
        corners.drawClipped(canvas) {
            super.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the clip for the new size and keeps the radii set in init.
        corners.setSize(w, h)
    }

}
