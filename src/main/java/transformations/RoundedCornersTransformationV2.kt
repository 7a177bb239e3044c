package transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds each corner of the picture on its own, inset by
 * [marginHorizontal] and [marginVertical]. A corner whose own radius is 0 takes [radius], so
 * (radius, 0, 0, 0, 0, 0, 0) rounds every corner and (0, 0, 0, 0, r, 0, r) only the left ones.
 */
class RoundedCornersTransformationV2(
    private val radius: Int,
    private val marginHorizontal: Int,
    private val marginVertical: Int,
    topRightRadius: Int,
    topLeftRadius: Int,
    bottomRightRadius: Int,
    bottomLeftRadius: Int
) : Transformation {

    /**
     * The radius each corner is drawn with, so a drawable behind the picture can match its corners.
     */
    val topLeftRadius: Float = (if (topLeftRadius > 0) topLeftRadius else radius).toFloat()
    val topRightRadius: Float = (if (topRightRadius > 0) topRightRadius else radius).toFloat()
    val bottomRightRadius: Float = (if (bottomRightRadius > 0) bottomRightRadius else radius).toFloat()
    val bottomLeftRadius: Float = (if (bottomLeftRadius > 0) bottomLeftRadius else radius).toFloat()

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val rect = RectF(
            marginHorizontal.toFloat(), marginVertical.toFloat(),
            (source.width - marginHorizontal).toFloat(), (source.height - marginVertical).toFloat()
        )
        // Path radii go clockwise from the top left corner, an x and a y value for each.
        val radii = listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
            .flatMap { corner -> listOf(corner, corner) }
        val path = Path().apply { addRoundRect(rect, radii.toFloatArray(), Path.Direction.CW) }

        val picture = Paint(Paint.ANTI_ALIAS_FLAG)
        picture.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(output).drawPath(path, picture)

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle()
        return output
    }

    override fun key(): String =
        "RoundedCornersTransformationV2(radius = $radius, marginHorizontal = $marginHorizontal, " +
            "marginVertical = $marginVertical, topRightRadius = $topRightRadius, topLeftRadius = $topLeftRadius, " +
            "bottomRightRadius = $bottomRightRadius, bottomLeftRadius = $bottomLeftRadius)"
}
