/*
 * Asks Android's media scanner to scan the one path, with no MIME type and no completion callback.
 */
package cool.f3.ui.capture

import android.media.MediaScannerConnection

internal class MediaScanRunnable(private val mapper: MediaScanMapper, private val path: String) : io.reactivex.functions.Action {
    override fun run() {
        MediaScannerConnection.scanFile(mapper.saveFunction.model.app, arrayOf<String>(path), null, null)
    }
}
