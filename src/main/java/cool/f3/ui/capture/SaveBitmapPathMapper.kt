/*
 * Optionally writes the composite to the session's temp file and emits the written path.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import cool.f3.utils.writeBitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class SaveBitmapPathMapper(
    private val outer: BitmapSaveChainMapper,
    private val bitmap: Bitmap
) : Function<Boolean, SingleSource<out String>> {
    override fun apply(sts: Boolean): SingleSource<out String> {
        // The flag comes from showTag, and the write uses quality 100.
        return if (sts) {
            writeBitmap(
                bitmap,
                Uri.fromFile(outer.outer.model.tempFile(outer.outer.session)),
                100,
                false
            )
        } else {
            // "" tells the subscriber that no temp file was written.
            Single.just("")
        }
    }
}
