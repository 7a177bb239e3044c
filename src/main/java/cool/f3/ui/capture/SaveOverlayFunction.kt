/*
 * Writes the combined overlay bitmap through FrameBuilder.build. It takes the output file and
 * mirror flag from the session, and width, height, effect and frames from the parent
 * ImageSaveFunction, with publicFile passed alongside.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.f3.utils.media.FrameBuilder
import io.reactivex.SingleSource
import java.io.File

internal class SaveOverlayFunction(private val saveFunction: ImageSaveFunction, private val publicFile: File) : io.reactivex.functions.Function<Bitmap, SingleSource<out String>> {
    override fun apply(overlay: Bitmap): SingleSource<out String> {
        val file = saveFunction.session.outputFile()
        val mirror = saveFunction.session.isMirrored()
        return FrameBuilder.build(overlay, null, file, publicFile, saveFunction.width, saveFunction.height, false, mirror, saveFunction.effect, saveFunction.frames)
    }

}
