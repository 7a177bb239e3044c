/*
 * Bridges a Picasso Target to a Single of Drawable, emitting either a BitmapDrawable or an error.
 * After either result it releases itself through cancel in PicassoRx, which drops the Picasso
 * request and the reference kept in pendingTargets.
 */
package cool.f3.utils.rx

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.microsoft.appcenter.crashes.Crashes
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.rxjava3.core.SingleEmitter

internal class BitmapTarget constructor(
    private val emitter: SingleEmitter<Drawable>,
    private val picasso: Picasso,
    private val resources: Resources
) : Target {

    override fun onBitmapLoaded(
        bitmap: Bitmap,
        from: Picasso.LoadedFrom
    ) {
        if (!emitter.isDisposed) {
            // The bitmap is copied to an immutable ARGB_8888 bitmap, so the emitted drawable does
            // not share Picasso's bitmap instance.
            emitter.onSuccess(BitmapDrawable(resources, bitmap.copy(Bitmap.Config.ARGB_8888, false)))
        }
        // Called whether or not the emitter is disposed.
        cancel(picasso, this)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        if (!emitter.isDisposed) {
            // Anything thrown by onError is caught and passed to Crashes.trackError instead of propagating
            // into Picasso.
            try {
                emitter.onError(RuntimeException("Can't load image", e))
            } catch (ex: Throwable) {
                Crashes.trackError(ex)
            }
        }
        cancel(picasso, this)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}
