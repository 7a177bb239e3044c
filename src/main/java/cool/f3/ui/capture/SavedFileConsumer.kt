/*
 * Reports a saved photo to the view model with the session, path and caption.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

internal class SavedFileConsumer(
    private val outer: BitmapSaveMapper,
    private val bitmap: Bitmap
) : io.reactivex.functions.Consumer<String> {
    override fun accept(filePath: String) {
        outer.exporter.model.onPhotoSaved(
            outer.exporter.session,
            filePath,
            outer.exporter.caption,
            bitmap.width,
            bitmap.height
        )
    }
}
