package transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the corners of the picture by [radius] pixels, inset by
 * [margin] on every side. On top of the picture it can lay a flat [overlayColor], a shadow that
 * darkens towards the bottom ([shadowColor] over the whole height, [bottomShadowColor] over the
 * lower half) and a border of [borderWidth] pixels in [borderColor]. A null or 0 colour draws
 * nothing.
 */
class RoundedTransformation(
    private val radius: Int,
    private val margin: Int = 0,
    private val borderColor: Int? = null,
    private val borderWidth: Int = 0,
    private val shadowColor: Int? = null,
    private val overlayColor: Int? = null,
    private val bottomShadowColor: Int? = null
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        val corner = radius.toFloat()

        val picture = Paint(Paint.ANTI_ALIAS_FLAG)
        picture.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, corner, corner, picture)

        if (isDrawn(overlayColor)) {
            canvas.drawRoundRect(rect, corner, corner, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = overlayColor!! })
        }
        if (isDrawn(shadowColor)) {
            canvas.drawRoundRect(rect, corner, corner, gradientPaint(rect.top, rect.bottom, shadowColor!!))
        }
        if (isDrawn(bottomShadowColor)) {
            canvas.drawRoundRect(rect, corner, corner, gradientPaint(rect.centerY(), rect.bottom, bottomShadowColor!!))
        }
        if (borderWidth > 0 && isDrawn(borderColor)) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor!!
                strokeWidth = borderWidth.toFloat()
            }
            // The stroke is centred on its path, so the path is inset by half its width to keep
            // the whole border inside the picture.
            val inset = borderWidth / 2f
            val borderRect = RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset)
            canvas.drawRoundRect(borderRect, corner, corner, border)
        }

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle()
        return output
    }

    private fun isDrawn(color: Int?): Boolean = color != null && color != 0

    private fun gradientPaint(top: Float, bottom: Float, color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = LinearGradient(0f, top, 0f, bottom, Color.TRANSPARENT, color, Shader.TileMode.CLAMP)
    }

    override fun key(): String =
        "RoundedTransformation(radius = $radius, margin = $margin, borderColor = $borderColor, " +
            "borderWidth = $borderWidth, shadowColor = $shadowColor, overlayColor = $overlayColor, " +
            "bottomShadowColor = $bottomShadowColor)"
}
