package cool.f3.ui.capture

import j.b.i0.i_2

internal class ScanFileMapper(
    val saver: SaveBitmapMapper
) : i_2<String, j.b.f_2> {
    /**
     * The scan is built only from the path saveAsync emits after the write.
     */
    override fun apply(it: String): j.b.f_2 {
        return j.b.b.r(MediaScanRunnable(this, it))
    }
}
