/*
 * Asks the platform media scanner to index one written file, with no completion callback.
 */
package cool.f3.ui.capture

import android.media.MediaScannerConnection

internal class MediaScanAction(
    private val outer: ScanCompletableMapper,
    private val path: String
) : io.reactivex.functions.Action {
    override fun run() {
        // The context is reached through ScanCompletableMapper, SaveBitmapIfGrantedMapper,
        // BitmapSaveChainMapper and ImageCompositeMapper.
        MediaScannerConnection.scanFile(outer.outer.outer.outer.model.f3App, arrayOf(path), null, null)
    }
}
