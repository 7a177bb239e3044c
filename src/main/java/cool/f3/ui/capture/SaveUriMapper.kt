/*
 * Second save step for CombineBitmapMapper. When the flag is true, it saves the composite to the
 * session's temp file and emits the string saveAsync returns. When false it emits an empty string
 * instead of a path.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri
import cool.f3.utils.saveAsync
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class SaveUriMapper(
    private val combiner: CombineBitmapMapper,
    private val bitmap: Bitmap
) : Function<Boolean, SingleSource<out String>> {
    override fun apply(sts: Boolean): SingleSource<out String> {
        if (sts) {
            val uri = Uri.fromFile(CaptureFragmentViewModel.tempFile(combiner.model, combiner.session))
            return saveAsync(bitmap, uri, 100, false)
        } else {
            return Single.just("")
        }
    }
}
