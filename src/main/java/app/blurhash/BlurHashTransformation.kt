package app.blurhash

import android.graphics.Bitmap
import app.decoder.BlurHashDecoder
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that replaces the source with a bitmap decoded from [blurHash],
 * scaled to the size of the source.
 */
class BlurHashTransformation(
    private val blurHash: String,
    private val width: Int = 20,
    private val height: Int = 20
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Decodes at the small width and height, then stretches to the source size; a null decode
        // keeps the source.
        val result = BlurHashDecoder.decode(blurHash, width, height)
        if (result != null) {
            val hash = Bitmap.createScaledBitmap(result, source.width, source.height, true)
            hash?.let {
                // Picasso expects the source to be recycled when a different bitmap is returned.
                source.recycle()
                return it
            }
        }
        return source
    }

    /**
     * The key includes the hash and size so cached results differ when either changes.
     */
    override fun key(): String {
        return "BlurHashTransformation(blurHash = $blurHash, width = $width, height = $height)"
    }
}
