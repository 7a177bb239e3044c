/*
 * Replaces whatever value a stream emits with one fixed bitmap.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import io.reactivex.functions.Function

import java.io.Serializable

internal class ConstantBitmapMapper(private val bitmap: Bitmap) : Function<Serializable, Bitmap> {
    /**
     * The incoming value is ignored.
     */
    override fun apply(it: Serializable): Bitmap {
        return bitmap
    }
}
