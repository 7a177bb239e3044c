package cool.f3.data.upload

import io.tus.java.client.TusExecutor
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader

internal class UploadExecutor(
        private val functions: UploadFunctions,
        private val source: TusUpload,
        private val progressListener: UploadFunctions.ProgressListener?
) : TusExecutor() {

    /**
     * Set only at the end of makeAttempt(), so it stays null after any failure.
     */
    var url: String? = null
        private set

    /**
     * Kept so closeUploader() can run from the error handler.
     */
    private var uploader: TusUploader? = null

    override fun makeAttempt() {
        // Release the previous attempt's connection before a retry; it may already be broken. The
        // upload's input stream is shared with the next attempt, so it stays open.
        runCatching { uploader?.finish(false) }
        uploader = null
        val tempUploader = functions.tusClient.resumeOrCreateUpload(source)
        uploader = tempUploader

        tempUploader.chunkSize = 2048
        tempUploader.requestPayloadSize = 131072

        val totalBytes = source.size
        var uploadedBytes: Long

        // Uploads the file in chunks in blocking calls.
        do {
            uploadedBytes = tempUploader.offset
            // Progress uses a float ratio; 65536 of 262144 bytes gives 25. A zero total gives NaN,
            // which toInt() turns into 0.
            progressListener?.onProgress(((uploadedBytes.toFloat() / totalBytes) * 100).toInt(), uploadedBytes)
        } while (tempUploader.uploadChunk() > -1)

        // Close the uploader
        closeUploader()
        // Keep the last path segment of the upload URL
        val uploadedTemp = tempUploader.uploadURL.toString()
        // Keeps the text after the last '/', so ".../files/abc" gives "abc". Without a slash, the
        // whole string is kept.
        url = uploadedTemp.substringAfterLast('/')
    }

    fun closeUploader() {
        uploader?.finish()
    }


}
