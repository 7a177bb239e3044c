/*
 * Combines background with the parent's foreground and overlayBase, skipping a null foreground. It
 * then saves the result to the session's public file, with bitmap as the overlay at quality 100,
 * and returns saveBitmap's String.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri
import cool.app.utils.overlayBitmaps as combineBitmaps
import cool.app.utils.saveBitmap
import java.util.concurrent.Callable

internal class SaveCombinedCallable(
    private val parent: CombineBitmapsFunction,
    private val background: Bitmap,
    private val bitmap: Bitmap
) : Callable<String> {

    override fun call(): String {
        val output = combineBitmaps(background, *listOfNotNull(parent.foreground, parent.overlayBase).toTypedArray())
        return saveBitmap(output, Uri.fromFile(parent.model.getPublicFile(parent.session)), bitmap, 100)
    }
}
