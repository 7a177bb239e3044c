/*
 * Chooses how a background and bitmap pair is saved, returning a Single of a String. Without
 * items, SaveCombinedCallable combines and saves in one step. With items, BitmapPairCallable
 * builds two bitmaps that PersistBitmapsFunction then saves. Both steps read this object's fields.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.SingleSource
import io.reactivex.Single

internal class CombineBitmapsFunction(
    internal val model: CaptureFragmentViewModel,
    internal val items: List<Frame>?,
    internal val foreground: Bitmap?,
    internal val overlayBase: Bitmap,
    internal val session: CaptureSession
) : io.reactivex.functions.Function<Pair<Bitmap, Bitmap>, SingleSource<out String>> {
    override fun apply(it: Pair<Bitmap, Bitmap>): SingleSource<out String> {
        val background = it.first
        val bitmap = it.second
        // A null item list and an empty one take the same single-step path.
        return if (items.isNullOrEmpty()) {
            Single.fromCallable(SaveCombinedCallable(this, background, bitmap))
        } else {
            Single.fromCallable(BitmapPairCallable(this, background, bitmap))
                .flatMap(PersistBitmapsFunction(this))
        }
    }
}
