/*
 * Turns transcoder listener events for a conversion into a Single's result: the output path on
 * success, an exception on failure, and disposal read as cancellation.
 */
package cool.app.utils.video

import cool.app.video.TranscodeListener

import io.reactivex.rxjava3.core.SingleEmitter

internal class ConvertCallback(
    private val emitter: SingleEmitter<String>,
    private val outputPath: String,
    private val onProgress: ((Int) -> Unit)?,
) : TranscodeListener {

    override fun onError() {
        if (emitter.isDisposed.not()) {
            emitter.onError(Exception("Convert failed!"))
        }
    }

    override fun isCancelled(): Boolean {
        return emitter.isDisposed
    }

    /**
     * A null onProgress silently drops updates. Otherwise progress is truncated, so 99.9 reports
     * as 99.
     */
    override fun setProgress(progress: Float) {
        onProgress?.invoke(progress.toInt())
    }

    override fun onSuccess() = emitter.onSuccess(outputPath)
}
