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
    private val topRightRadius: Int,
    private val topLeftRadius: Int,
    private val bottomRightRadius: Int,
    private val bottomLeftRadius: Int
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val rect = RectF(
            marginHorizontal.toFloat(), marginVertical.toFloat(),
            (source.width - marginHorizontal).toFloat(), (source.height - marginVertical).toFloat()
        )
        // Path radii go clockwise from the top left corner, an x and a y value for each.
        val radii = listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
            .flatMap { corner -> (if (corner > 0) corner else radius).toFloat().let { listOf(it, it) } }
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
