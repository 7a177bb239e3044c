/*
 * Draws a filled ring whose color fades vertically from topColor to bottomColor. The ring is a
 * cached path of two ovals, rebuilt only after thickness changes or a layout pass changes the
 * bounds. The gradient shader is rebuilt whenever a color changes or the layout changes, because
 * it spans the view's height.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import cool.app.StyleableIds

/**
 * This view draws ring that is used
 * as indicator for having an answers or new answers
 */
class AnswersIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var topColor: Int = Color.WHITE
        set(value) {
            field = value
            updateShader()
        }

    var bottomColor: Int = Color.BLACK
        set(value) {
            field = value
            updateShader()
        }

    var thickness: Float = 2f
        set(value) {
            if (value != field) {
                field = value

                pathDirty = true
                invalidate()
            }
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set whenever thickness or the layout bounds change; buildRingPath clears it when it rebuilds
     * the path.
     */
    private var pathDirty = false
    private var cachedPath: Path? = null

    private fun buildRingPath(): Path {
        val localPath = cachedPath
        if (localPath != null && !pathDirty) {
            return localPath
        }

        pathDirty = false

        // For example, a 100×60 view with thickness 2 gives cx 50, cy 30 and innerRadius 48.
        // smallRect is inset by 2 to (2,2,98,58), and rect grows back to (0,0,100,60), so the
        // outer oval always fills the bounds.
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        val cx = rect.width() / 2
        val cy = rect.height() / 2
        val innerRadius = cx - thickness
        val smallRect = RectF(rect)
        smallRect.inset(cx - innerRadius, cy - innerRadius)

        rect.set(smallRect)
        rect.inset(-thickness, -thickness)

        if (cachedPath == null) {
            cachedPath = Path()
        } else {
            cachedPath?.reset()
        }

        // The inner oval runs clockwise and the outer one counter-clockwise. Under the default
        // winding fill, the opposite directions leave the inside empty, so only the band is
        // painted.
        cachedPath!!.addOval(smallRect, Path.Direction.CW)
        cachedPath!!.addOval(rect, Path.Direction.CCW)

        return cachedPath!!
    }

    private fun updateShader() {
        // During init the height is still 0, so a usable gradient only appears after the onLayout
        // call.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            topColor,
            bottomColor,
            Shader.TileMode.CLAMP
        )

        invalidate()
    }

    init {
        paint.style = Paint.Style.FILL

        context.obtainStyledAttributes(attrs, StyleableIds.AnswersIndicatorView, defStyle, 0).apply {
            try {
                topColor = getColor(2, Color.WHITE)
                bottomColor = getColor(0, Color.BLACK)
                thickness =
                    getDimension(1, 2f)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(buildRingPath(), paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            pathDirty = true
            updateShader()
        }
    }
}
