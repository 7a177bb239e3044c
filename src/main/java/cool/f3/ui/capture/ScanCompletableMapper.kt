package cool.f3.ui.capture

import j.b.b
import j.b.f_2
import j.b.i0.i_2

internal class ScanCompletableMapper(val outer: SaveBitmapIfGrantedMapper) : i_2<String, f_2> {
    /**
     * Wraps the scan of the written path in a MediaScanAction.
     */
    override fun apply(path: String): f_2 {
        return b.r(MediaScanAction(this, path))
    }
}
