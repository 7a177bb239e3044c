/*
 * Merges a rendered topic overlay onto the capture bitmap, with the capture as the first argument.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.mergeBitmaps

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class MergeBitmapMapper(private val inputBmp: Bitmap) : Function<Bitmap, SingleSource<out Bitmap>> {
    override fun apply(composite: Bitmap): SingleSource<out Bitmap> {
        return mergeBitmaps(inputBmp, composite)
    }
}
