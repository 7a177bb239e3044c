/*
 * Loads a URL into an ImageView through Picasso, or a fallback drawable when the URL is null or
 * blank, then center-crops and transforms it and reports success or failure to an optional
 * callback.
 */
package cool.app.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.app.R

fun ImageView.loadImage(
    imageUrl: String?,
    picasso: Picasso,
    transformation: Transformation,
    size: Int? = null,
    fallbackRes: Int = R.drawable.ic_placeholder_avatar,
    placeholderRes: Int = R.drawable.ic_placeholder_avatar,
    noFade: Boolean = false,
    onResult: ((Boolean) -> Unit)? = null
) {
    // A null URL cancels any request still running for this view, so an older image cannot land
    // over the fallback.
    if (imageUrl == null) {
        picasso.cancelRequest(this)
    }

    (if (imageUrl?.isNotBlank() == true) {
        picasso.load(imageUrl)
    } else {
        picasso.load(fallbackRes)
    }).apply {
        // 0 names no resource: the request goes without a placeholder.
        if (placeholderRes != 0) {
            placeholder(placeholderRes)
        }
        // A given size resizes to a square of size by size pixels; without one, fit() sizes to the
        // view's measured bounds.
        if (size != null) {
            resize(size, size)
        } else {
            fit()
        }
    }.centerCrop()
        .transform(transformation)
        .apply {
            if (noFade) {
                noFade()
            }
        }
        .into(this, object : Callback {
            override fun onSuccess() {
                onResult?.invoke(true)
            }

            override fun onError(e: Exception?) {
                onResult?.invoke(false)
            }
        })
}
