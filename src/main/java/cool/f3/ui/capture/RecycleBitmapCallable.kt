/*
 * Recycles a bitmap inside a Callable and yields a value.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import java.util.concurrent.Callable

internal class RecycleBitmapCallable(private val bitmap: Bitmap) : Callable<String> {
    override fun call(): String {
        bitmap.recycle()
        // The empty string lets the Single emit when nothing was saved.
        return ""
    }
}
