package cool.f3.ui.capture

import android.graphics.Bitmap

internal class BitmapPairRecycler(private val first: Bitmap?, private val second: Bitmap?) : io.reactivex.functions.Action {
    /**
     * Either bitmap may be null, and neither may be drawn after this.
     */
    override fun run() {
        first?.recycle()
        second?.recycle()
    }

}
