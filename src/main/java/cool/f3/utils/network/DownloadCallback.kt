/*
 * Adapts an OkHttp asynchronous call to an RxJava Single by streaming a successful response body
 * into a target file and emitting that file. Transport failures, non-2xx responses and exceptions
 * while writing all end the Single with an error. Disposal of the subscriber stops the copy and
 * deletes the partial file.
 */
package cool.f3.utils.network

import cool.app.utils.tryTouch
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadCallback(
    private val emitter: SingleEmitter<File>,
    private val toFile: File
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        emitter.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.close()
            emitter.onError(IOException("Unexpected code ${response.code}"))
            return
        }

        // If the subscriber is already gone, the file is left untouched and only the response is
        // released.
        if (emitter.isDisposed) {
            response.close()
            return
        }

        try {
            toFile.tryTouch()

            if (toFile.exists()) {
                toFile.delete()
            }
            toFile.createNewFile()

            response.body!!.byteStream().use { inpt ->
                FileOutputStream(toFile).use { outpt ->
                    val buffer = ByteArray(8192)
                    var read = inpt.read(buffer)
                    // Copies in 8192-byte chunks until read returns -1 at end of stream, checking
                    // disposal between chunks so a cancelled download stops early.
                    while ((read >= 0) && !emitter.isDisposed) {
                        outpt.write(buffer, 0, read)
                        read = inpt.read(buffer)
                    }
                    // A loop that ended by disposal leaves a truncated file, so that file is
                    // deleted rather than emitted.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(toFile)
                    } else {
                        toFile.delete()
                    }
                }
            }
        } catch (ex: Exception) {
            // The partial file is removed and the response closed before the error is reported.
            toFile.delete()
            response.close()
            emitter.onError(ex)
        }
    }
}
