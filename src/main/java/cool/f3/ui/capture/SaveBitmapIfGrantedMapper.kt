package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import cool.f3.utils.writeBitmap

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Optionally writes the composite to the session's public file and then has it media-scanned.
 */
internal class SaveBitmapIfGrantedMapper(
    val outer: BitmapSaveChainMapper,
    private val bitmap: Bitmap
) : Function<Boolean, CompletableSource> {
    override fun apply(stg: Boolean): CompletableSource {
        // The flag comes from showName. The write uses quality 100, and the scan only starts after
        // the write yields its path.
        return if (stg) {
            writeBitmap(
                bitmap,
                Uri.fromFile(outer.outer.model.publicFile(outer.outer.session)),
                100,
                false
            ).flatMapCompletable(ScanCompletableMapper(this))
        } else {
            // A false flag completes at once, so the showTag step still runs.
            Completable.complete()
        }
    }
}
