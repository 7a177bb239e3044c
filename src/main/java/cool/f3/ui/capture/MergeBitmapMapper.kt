package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.mergeBitmaps

import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2

internal class MergeBitmapMapper(private val inputBmp: Bitmap) : i_2<Bitmap, d0<out Bitmap>> {
    /**
     * Combines the input bitmap with the rendered topic overlay, input first.
     */
    override fun apply(composite: Bitmap): d0<out Bitmap> {
        return mergeBitmaps(inputBmp, composite)
    }
}
