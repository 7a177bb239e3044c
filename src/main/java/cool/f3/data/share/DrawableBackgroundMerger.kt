/*
 * Rx mapping that rasterizes an emitted background drawable and combines it with a stored bitmap
 * through overlayBitmaps.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import cool.app.utils.overlayBitmaps
import io.reactivex.rxjava3.functions.Function

class DrawableBackgroundMerger(
        private val sourceForSize: Bitmap,
        private val bitmap: Bitmap
) : Function<Drawable, Bitmap> {
    override fun apply(drawable: Drawable): Bitmap {
        // Width and height come from sourceForSize, not from the drawable or the stored bitmap, so
        // the background takes the reference bitmap's dimensions.
        val background = drawable.toBitmap(
                width = sourceForSize.width,
                height = sourceForSize.height
        )
        return overlayBitmaps(background, bitmap)
    }

}
