package app.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Picasso transformation that crops the centre square of the source to a circle and, when
 * [strokeWidth] is above 0, draws a ring of [strokeColor] inside its edge.
 */
class CircleTransformation(
    private val strokeWidth: Int = 0,
    private val strokeColor: Int = Color.WHITE
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val radius = size / 2f

        // The shader is moved so that the centre of the source lands on the centre of the circle.
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply {
            setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
        })
        val canvas = Canvas(output)
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })

        if (strokeWidth > 0) {
            val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = strokeColor
                this.strokeWidth = this@CircleTransformation.strokeWidth.toFloat()
            }
            // Half the stroke lies inside the radius, so the ring stays within the bitmap.
            canvas.drawCircle(radius, radius, radius - strokeWidth / 2f, stroke)
        }

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle()
        return output
    }

    override fun key(): String = "CircleTransformation(strokeWidth = $strokeWidth, strokeColor = $strokeColor)"
}
