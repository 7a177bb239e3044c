/*
 * Saves a built pair of bitmaps: it creates a new file from the model, ensures its directory
 * exists, and hands both bitmaps and the parent's items to combineAndSave.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.f3.utils.ensureDirectory
import io.reactivex.SingleSource

internal class PersistBitmapsFunction(private val parent: CombineBitmapsFunction) : io.reactivex.functions.Function<Pair<Bitmap, Bitmap?>, SingleSource<out String>> {
    override fun apply(bitmaps: Pair<Bitmap, Bitmap?>): SingleSource<out String> {
        return parent.model.run {
            val outputFile = createFile(false)
            outputFile.ensureDirectory()
            combineAndSave(bitmaps.first, bitmaps.second, outputFile, parent.items)
        }
    }
}
