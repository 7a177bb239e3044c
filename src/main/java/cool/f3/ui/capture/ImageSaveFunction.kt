/*
 * Saves an overlaid image for a capture session when withOverlay is true and overlay is non-null;
 * otherwise it completes at once. The user's avatar bitmap is combined with overlay, on top of
 * background when one is set. SaveOverlayFunction then writes it through FrameBuilder with the
 * session's output file and the model's public file, and MediaScanMapper scans the resulting path.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.f3.opengl.effect.GlEffect
import cool.f3.utils.getAvatarBitmap
import cool.app.utils.overlayBitmaps
import io.reactivex.CompletableSource

internal class ImageSaveFunction(
        internal val model: CaptureFragmentViewModel,
        internal val withOverlay: Boolean,
        internal val overlay: Bitmap?,
        internal val session: CaptureSession,
        internal val background: Bitmap?,
        internal val width: Int,
        internal val height: Int,
        internal val effect: GlEffect?,
        internal val frames: List<Frame>?
) : io.reactivex.functions.Function<Pair<String, Bitmap?>, CompletableSource> {

    override fun apply(it: Pair<String, Bitmap?>): CompletableSource {
        return if (withOverlay && overlay != null) {
            val file = model.getPublicFile(session)
            val avatar = model.app.getAvatarBitmap(model.currentUsername.get())
            (if (background == null) {
                avatar.overlayBitmaps(overlay)
            } else {
                background.overlayBitmaps(avatar, overlay)
            }).flatMap(SaveOverlayFunction(this, file)) // save overlaid bitmap
                    .flatMapCompletable(MediaScanMapper(this))
        } else {
            return io.reactivex.Completable.complete()
        }
    }
}
