/*
 * Sized view holder that loads an image with Picasso into an ImageView, using a fallback drawable
 * for null or blank URLs.
 */
package cool.f3.ui.common.recycler

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import app.blurhash.BlurHashDefaults

import com.squareup.picasso.Picasso

import cool.app.R

abstract class PicassoViewHolder<T : Any>(
        view: View,
        private val picasso: Picasso,
        itemWidth: Int = 0
) : SizedViewHolder<T>(view, itemWidth) {
    @DrawableRes
    private var fallbackResId: Int = R.drawable.ic_no_avatar_circle

    protected fun loadImage(url: String?, target: ImageView) {
        // Cancels any earlier load on this view so a late one does not overwrite the image of the
        // item now bound.
        picasso.cancelRequest(target)
        (url?.let { if (it.isNotBlank()) picasso.load(it) else picasso.load(fallbackResId) } ?: picasso.load(fallbackResId))
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.defaultSize)
                .into(target)
    }
}
