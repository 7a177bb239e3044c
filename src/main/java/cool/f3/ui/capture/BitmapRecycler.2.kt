package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.functions.Action as a

internal class BitmapRecycler(private val bitmap: Bitmap) : a {
    /**
     * After recycle the bitmap cannot be drawn or read. Run this only after every save that uses
     * it has finished.
     */
    override fun run() {
        bitmap.recycle()
    }
}
