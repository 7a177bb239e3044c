/*
 * Builds a pair of bitmaps when called: the background combined with the parent's foreground, and
 * the parent's overlayBase combined with the given bitmap.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.app.utils.overlayBitmaps as combineBitmaps
import java.util.concurrent.Callable

internal class BitmapPairCallable(
    private val parent: CombineBitmapsFunction,
    private val background: Bitmap,
    private val bitmap: Bitmap
) : Callable<Pair<Bitmap, Bitmap?>> {

    override fun call(): Pair<Bitmap, Bitmap?> {
        // A null foreground becomes an empty vararg, so the background is passed alone.
        val combinedBitmap = combineBitmaps(background, *listOfNotNull(parent.foreground).toTypedArray())
        val overlayedBitmap = combineBitmaps(parent.overlayBase, bitmap)
        return Pair(combinedBitmap, overlayedBitmap)
    }
}
