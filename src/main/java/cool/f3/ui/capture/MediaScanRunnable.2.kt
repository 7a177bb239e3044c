/*
 * Action that asks the media scanner to index one saved file. It takes the app context through the
 * scanner, saver and combiner chain and passes no callback.
 */
package cool.f3.ui.capture

import android.media.MediaScannerConnection
import io.reactivex.functions.Action

internal class ScanFileRunnable(
    private val scanner: ScanFileMapper,
    private val path: String
) : Action {
    override fun run() {
        MediaScannerConnection.scanFile(scanner.saver.combiner.model.app(), arrayOf(path), null, null)
    }
}
