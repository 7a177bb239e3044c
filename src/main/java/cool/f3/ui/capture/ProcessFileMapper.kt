/*
 * Maps a file path to a Completable that runs ProcessFileRunnable when subscribed. That runnable
 * reads just the bitmap's width and height.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.functions.Function

internal class ProcessFileMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession,
    val title: String,
    val bitmap: Bitmap
) : Function<String, io.reactivex.CompletableSource> {
    override fun apply(file: String): io.reactivex.CompletableSource {
        return io.reactivex.Completable.fromAction(ProcessFileRunnable(this, file))
    }
}
