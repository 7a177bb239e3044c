/*
 * First save step for CombineBitmapMapper. When the flag is true, it writes the composite to the
 * session's public file with saveAsync and then has the media scanner index the returned path.
 * When false it completes at once, and the chain moves straight on.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri
import cool.f3.utils.saveAsync
import io.reactivex.functions.Function

internal class SaveBitmapMapper(
    val combiner: CombineBitmapMapper,
    private val bitmap: Bitmap
) : Function<Boolean, io.reactivex.CompletableSource> {

    override fun apply(stg: Boolean): io.reactivex.CompletableSource {
        if (stg) {
            val uri = Uri.fromFile(CaptureFragmentViewModel.publicFile(combiner.model, combiner.session))
            return saveAsync(bitmap, uri, 100, false)
                .flatMapCompletable(ScanFileMapper(this))
        } else {
            return io.reactivex.Completable.complete()
        }
    }
}
