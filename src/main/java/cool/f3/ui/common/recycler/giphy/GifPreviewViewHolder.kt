/*
 * Shows a Giphy gif preview with a progress bar. When a new load starts, it resizes the gif view
 * to fit the maximum preview height and shows the bar, then hides the bar once the base class
 * delivers the drawable.
 */
package cool.f3.ui.common.recycler.giphy

import android.widget.LinearLayout

import androidx.core.view.isVisible

import cool.app.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.api.rest.model.v1.GiphyImage
import cool.f3.data.giphy.GiphyFunctions

import app.ui.binding.ListItemGiphyBinding

import pl.droidsonroids.gif.GifImageView

class GifPreviewViewHolder(
    binding: ListItemGiphyBinding,
    giphyFunctions: GiphyFunctions,
    onClickListener: ((GiphyGif) -> Unit)? = null
) : GifViewHolder(binding.root, giphyFunctions, onClickListener) {
    private val progressBar = binding.progressBar
    private val gifImageView = binding.gifView
    private val resources = binding.root.resources

    override fun getGifImageView(): GifImageView {
        return gifImageView
    }

    override fun onGifLoaded() {
        progressBar.isVisible = false
    }

    override fun onGifLoadStarted() {
        updateGifSize(getGifImageView(), getItem().images.fixedHeightDownsampled)
        progressBar.isVisible = true
    }

    private fun updateGifSize(view: GifImageView, image: GiphyImage) {
        val maxHeight = resources.getDimension(R.dimen.max_gif_preview_height)
        // Scales the downsampled image's width and height against the maximum preview height from
        // resources, and the result replaces the view's layout params.
        val newSize = GiphyFunctions.sizeByHeight(maxHeight, image.width, image.height)
        view.layoutParams = LinearLayout.LayoutParams(newSize.width, newSize.height)
    }
}
