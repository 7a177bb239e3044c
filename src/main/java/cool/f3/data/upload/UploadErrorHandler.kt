/*
 * On an upload error, closes the executor's uploader; any exception while closing is printed
 * rather than rethrown.
 */
package cool.f3.data.upload

import io.reactivex.rxjava3.functions.Consumer

internal class UploadErrorHandler(private val executor: UploadExecutor) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    fun handleError(error: Throwable) {
        try {
            executor.closeUploader()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
