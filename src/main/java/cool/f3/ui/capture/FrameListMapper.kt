/*
 * Composites a bitmap over a background drawable. It then hands the result to FrameBuilder.build,
 * along with the target file, the list and the composite's own width and height, and returns the
 * Single of String that build produces.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import cool.app.utils.overlayBitmaps as combineBitmaps
import cool.f3.utils.media.FrameBuilder
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File

internal class FrameListMapper(
    private val bitmap: Bitmap,
    private val file: File,
    private val list: List<*>
) : Function<Drawable, SingleSource<out String>> {
    override fun apply(background: Drawable): SingleSource<out String> {
        // The background is scaled to the bitmap's size so both layers align when combined.
        val asBitmap = background.toBitmap(bitmap.width, bitmap.height).copy(Bitmap.Config.ARGB_8888, false)
        val combineBitmaps = combineBitmaps(asBitmap, bitmap)
        return FrameBuilder.build(combineBitmaps, null, file, combineBitmaps.width, combineBitmaps.height, list)
    }
}
