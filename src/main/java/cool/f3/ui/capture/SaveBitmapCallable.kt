/*
 * Callable that writes the bitmap to the uri synchronously with saveNow, passing 100 through. When
 * the bitmap is null the write is skipped, and the uri is returned either way.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri
import cool.f3.utils.saveNow
import java.util.concurrent.Callable

internal class SaveBitmapCallable(
    private val bitmap: Bitmap?,
    private val uri: Uri
) : Callable<Uri> {
    override fun call(): Uri {
        if (bitmap != null) {
            saveNow(bitmap, uri, 100)
        }
        return uri
    }
}
