package cool.f3.ui.capture

import android.graphics.Bitmap
import j.b.i0.i_2

internal class ProcessFileMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession,
    val title: String,
    val bitmap: Bitmap
) : i_2<String, j.b.f_2> {
    /**
     * Only the bitmap's width and height are used later, never its pixels.
     */
    override fun apply(file: String): j.b.f_2 {
        return j.b.b.r(ProcessFileRunnable(this, file))
    }
}
