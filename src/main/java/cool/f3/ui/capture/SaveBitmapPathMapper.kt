package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import cool.f3.utils.writeBitmap

import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z

internal class SaveBitmapPathMapper(
    private val outer: BitmapSaveChainMapper,
    private val bitmap: Bitmap
) : i_2<Boolean, d0<out String>> {
    /**
     * When true, writes at quality 100 to the session temp file and emits its path; otherwise
     * emits an empty string.
     */
    override fun apply(sts: Boolean): d0<out String> {
        return if (sts) {
            writeBitmap(
                bitmap,
                Uri.fromFile(outer.outer.model.tempFile(outer.outer.session)),
                100,
                false
            )
        } else {
            z.just("")
        }
    }
}
