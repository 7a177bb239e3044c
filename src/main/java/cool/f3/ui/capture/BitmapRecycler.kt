package cool.f3.ui.capture

import android.graphics.Bitmap

internal class BitmapRecycler(private val first: Bitmap?, private val second: Bitmap? = null) : io.reactivex.functions.Action {
    /**
     * Either bitmap may be null, and neither may be drawn after this.
     * After recycle the bitmap cannot be drawn or read. Run this only after every save that uses
     * it has finished.
     */
    override fun run() {
        first?.recycle()
        second?.recycle()
    }

}
