package cool.f3.ui.capture

import io.reactivex.Completable as b
import io.reactivex.CompletableSource as f_2
import io.reactivex.functions.Function as i_2

internal class ScanCompletableMapper(val outer: SaveBitmapIfGrantedMapper) : i_2<String, f_2> {
    /**
     * Wraps the scan of the written path in a MediaScanAction.
     */
    override fun apply(path: String): f_2 {
        return b.fromAction(MediaScanAction(this, path))
    }
}
