/*
 * Maps a file path to a Single that, when subscribed, decodes the file and composites the overlay
 * onto the frame, emitting both as a pair. The work runs on whatever scheduler the caller
 * subscribes on.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cool.app.utils.overlayBitmaps as combineBitmaps
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single
import java.util.concurrent.Callable

internal class DecodePairMapper(
    private val frame: Bitmap,
    private val overlay: Bitmap
) : Function<String, SingleSource<out Pair<Bitmap?, Bitmap>>> {
    override fun apply(path: String): SingleSource<out Pair<Bitmap?, Bitmap>> {
        return Single.fromCallable(object : Callable<Pair<Bitmap?, Bitmap>> {
            override fun call(): Pair<Bitmap?, Bitmap> {
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded, hence the nullable first element of the pair.
                val decodeFile = BitmapFactory.decodeFile(path)
                val overlayBitmap = combineBitmaps(frame, overlay)
                return Pair(decodeFile, overlayBitmap)
            }
        })
    }
}
