package cool.f3.ui.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cool.app.utils.overlayBitmaps as combineBitmaps
import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z
import java.util.concurrent.Callable

internal class DecodePairMapper(
    private val frame: Bitmap,
    private val overlay: Bitmap
) : i_2<String, d0<out Pair<Bitmap?, Bitmap>>> {
    override fun apply(path: String): d0<out Pair<Bitmap?, Bitmap>> {
        return z.fromCallable(object : Callable<Pair<Bitmap?, Bitmap>> {
            override fun call(): Pair<Bitmap?, Bitmap> {
                // decodeFile returns null when the file cannot be decoded, hence Bitmap? first.
                // The overlay is built even then.
                val decodeFile = BitmapFactory.decodeFile(path)
                val overlayBitmap = combineBitmaps(frame, overlay)
                return Pair(decodeFile, overlayBitmap)
            }
        })
    }
}
