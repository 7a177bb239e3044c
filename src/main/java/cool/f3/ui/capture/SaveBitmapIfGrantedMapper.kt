package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import cool.f3.utils.writeBitmap

import io.reactivex.Completable as b
import io.reactivex.CompletableSource as f_2
import io.reactivex.functions.Function as i_2

internal class SaveBitmapIfGrantedMapper(
    val outer: BitmapSaveChainMapper,
    private val bitmap: Bitmap
) : i_2<Boolean, f_2> {
    /**
     * When true, writes at quality 100 to the session's public file and has it media-scanned;
     * otherwise nothing is written.
     */
    override fun apply(stg: Boolean): f_2 {
        return if (stg) {
            writeBitmap(
                bitmap,
                Uri.fromFile(outer.outer.model.publicFile(outer.outer.session)),
                100,
                false
            ).flatMapCompletable(ScanCompletableMapper(this))
        } else {
            b.complete()
        }
    }
}
