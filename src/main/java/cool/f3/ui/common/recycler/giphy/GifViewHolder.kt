/*
 * Base holder that loads a gif drawable for each bound GiphyGif off the main thread and shows it
 * in the subclass's GifImageView. The view's tag holds the id of the gif already loaded or
 * loading, so rebinding the same gif does nothing. Only one load is kept in disposable, and
 * starting a new one cancels the old. Subclasses hook onGifLoadStarted and onGifLoaded to show
 * loading UI.
 */
package cool.f3.ui.common.recycler.giphy

import android.view.View

import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.utils.rx.ErrorLogger
import cool.f3.ui.common.recycler.ItemViewHolder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import pl.droidsonroids.gif.GifImageView

abstract class GifViewHolder(
    v: View,
    private val giphyFunctions: GiphyFunctions,
    private val onClickListener: ((GiphyGif) -> Unit)? = null
) : ItemViewHolder<GiphyGif>(v), View.OnClickListener {
    private var disposable: Disposable? = null

    protected abstract fun getGifImageView(): GifImageView

    override fun bind(t: GiphyGif) {
        super.bind(t)

        getGifImageView().setOnClickListener(this)

        val tag = getGifImageView().tag
        if (t.id != tag) {
            // Show the loading state before the new gif arrives
            onGifLoadStarted()

            // Load new one!
            loadGif(t)

            // Set after loadGif because cancelPendingLoad clears the tag when it disposes an
            // active load.
            getGifImageView().tag = t.id
        }
    }

    private fun cancelPendingLoad() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                getGifImageView().tag = null
            }
        }
    }

    protected open fun onGifLoaded() {
    }

    protected open fun onGifLoadStarted() {
    }

    private fun loadGif(gif: GiphyGif) {
        cancelPendingLoad()
        disposable = giphyFunctions.loadGifDrawable(url = gif.images.fixedHeightDownsampled.url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Errors go only to ErrorLogger, so a failed load never calls onGifLoaded and
                    // leaves the tag set, and rebinding the same gif will not retry.
                    onGifLoaded()
                    getGifImageView().setImageDrawable(it)
                },
                ErrorLogger
            )
    }

    override fun onClick(view: View?) {
        onClickListener?.invoke(getItem())
    }
}
