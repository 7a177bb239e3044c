/*
 * Shows a Giphy gif in a chat row. bind sizes the view from the gif's downsampled dimensions and
 * shows a placeholder and the loading view. It then downloads the bytes on the io scheduler,
 * decodes them into a GifDrawable and sets the drawable on the main thread. A holder runs one load
 * at a time because loadGif disposes the previous one first. A tap passes the gif's URL to the
 * callback given to setOnGifSelected.
 */
package cool.f3.ui.chat.messages.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cool.app.R
import cool.f3.data.giphy.GiphyFunctions
import cool.app.db.pojo.ChatMessageFull
import cool.media.giphy.GiphyProto.GiphyGif
import cool.media.giphy.GiphyProto.GiphyImage
import cool.app.utils.Size as Size2
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import pl.droidsonroids.gif.GifImageView

abstract class GifMessageViewHolder(
    view: View,
    private val giphyFunctions: GiphyFunctions
) : BaseMessageViewHolder(view) {

    /**
     * This is the subscription of the load in flight; it is null until the first load.
     */
    private var loadDisposable: Disposable? = null
    private var onGifSelected: ((String) -> Unit)? = null
    private val resources2: Resources = view.resources

    protected abstract val imageView: GifImageView
    protected abstract val loadingView: View

    override fun bind(t: ChatMessageFull) {
        super.bind(t)

        // The click reads item at tap time, so it reports whichever message is bound then.
        imageView.setOnClickListener {
            item.giphy?.let {
                onGifSelected?.invoke(GiphyFunctions.url(it.blob))
            }
        }
        // A message without a gif changes nothing in the view beyond the click listener.
        val giphy = t.giphy ?: return
        // The tag holds the id of the gif already shown, so the same gif is not loaded again
        if (giphy.id != imageView.tag) {
            imageView.setImageResource(R.drawable.bg_white_three_radius20)
            loadingView.visibility = View.VISIBLE

            val image = giphy.blob.images.fixedHeightDownsampled
            computeImageSize(image)

            loadGif(giphy.blob)

            // The tag is set before the download finishes. cancelLoad and a failed load clear it,
            // so the gif is loaded again on the next bind.
            imageView.tag = giphy.id
        }
    }

    fun cancelLoad() {
        loadDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                // The tag is cleared only when a live load is disposed; a finished load keeps it.
                imageView.tag = null
            }
        }
    }

    fun setOnGifSelected(onGifSelected: ((String) -> Unit)?) {
        this.onGifSelected = onGifSelected
    }

    private fun computeImageSize(image: GiphyImage) {
        // Wide or square images (ratio at least 1) are fitted to the max width and tall ones to
        // the max height; e.g. 200x100 gives 2.0 and uses chat_giphy_max_width.
        val ratio = image.width.toFloat() / image.height
        val size: Size2 = if (ratio >= 1f) {
            val maxWidth = resources2.getDimension(R.dimen.chat_giphy_max_width)
            GiphyFunctions.sizeByWidth(maxWidth, image.width, image.height)
        } else {
            val maxHeight = resources2.getDimension(R.dimen.chat_giphy_max_height)
            GiphyFunctions.sizeByHeight(maxHeight, image.width, image.height)
        }
        applyImageSize(size)
    }

    private fun applyImageSize(size: Size2) {
        // Existing layout params are reused, and wrap-content LinearLayout params are created only
        // when the view has none.
        val layoutParams = imageView.layoutParams
                ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = size.width
        layoutParams.height = size.height
        imageView.layoutParams = layoutParams
    }

    private fun loadGif(gif: GiphyGif) {
        // Disposing the earlier load keeps a late result from replacing this gif.
        cancelLoad()

        loadingView.visibility = View.VISIBLE
        loadDisposable = giphyFunctions.downloadGif(gif)
                .subscribeOn(Schedulers.io())
                .flatMap(GifDecoder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    loadingView.visibility = View.GONE
                    imageView.tag = null
                }
                .subscribe({ gifDrawable ->
                    loadingView.visibility = View.GONE
                    imageView.setImageDrawable(gifDrawable)
                }, ErrorLogger)
    }

    /**
     * Decoding runs inside fromCallable, so a decoding exception reaches the Single as an error
     * instead of being thrown out of flatMap.
     */
    private object GifDecoder : Function<ByteArray, Single<GifDrawable>> {
        override fun apply(bytes: ByteArray): Single<GifDrawable> {
            return Single.fromCallable { decodeGif(bytes) }
        }

        private fun decodeGif(bytes: ByteArray): GifDrawable {
            return GifDrawableBuilder()
                .from(bytes)
                .build()
        }
    }
}
