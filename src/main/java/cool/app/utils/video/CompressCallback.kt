/*
 * Adapts transcoder listener events to an RxJava SingleEmitter, so a compression run ends as a
 * Single that emits the output path or an error.
 */
package cool.app.utils.video

import cool.app.video.TranscodeListener

import io.reactivex.rxjava3.core.SingleEmitter

import timber.log.Timber

internal class CompressCallback(
    private val emitter: SingleEmitter<String>,
    private val outputPath: String,
    private val onProgress: ((Int) -> Unit)?,
) : TranscodeListener {

    override fun onError() {
        // This check stops an error after disposal from reaching RxJava's global handler as
        // undeliverable.
        if (emitter.isDisposed.not()) {
            val message = "Compress failed!"
            Timber.e(message)

            emitter.onError(Exception(message))
        }
    }

    override fun isCancelled(): Boolean {
        return emitter.isDisposed
    }

    /**
     * Fractional progress is truncated, so 57.8 reports as 57.
     */
    override fun setProgress(progress: Float) {
        onProgress?.invoke(progress.toInt())
    }

    override fun onSuccess() = emitter.onSuccess(outputPath)
}
