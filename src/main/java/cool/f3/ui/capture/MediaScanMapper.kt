package cool.f3.ui.capture

import io.reactivex.CompletableSource as f_2

internal class MediaScanMapper(internal val saveFunction: ImageSaveFunction) : io.reactivex.functions.Function<String, f_2> {
    /**
     * Turns each saved file path into a media scan of that path.
     */
    override fun apply(file: String): f_2 {
        return io.reactivex.Completable.fromAction(MediaScanRunnable(this, file))
    }

}
