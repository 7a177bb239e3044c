/*
 * Maps a path to a Single that, on subscription, runs ClearCacheCallable, which stores the path on
 * the view model, recycles the bitmap and emits the path.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class CacheClearMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession,
    val bitmap: Bitmap
) : Function<String, SingleSource<out String>> {
    override fun apply(path: String): SingleSource<out String> {
        return Single.fromCallable(ClearCacheCallable(this, path))
    }
}
