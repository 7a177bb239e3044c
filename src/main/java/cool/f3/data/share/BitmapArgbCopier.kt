/*
 * Rx mapping that returns an immutable ARGB_8888 copy of each incoming bitmap.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function

object BitmapArgbCopier : Function<Bitmap, Bitmap> {
    override fun apply(t: Bitmap): Bitmap {
        return t.copy(Bitmap.Config.ARGB_8888, false)
    }
}
