/*
 * Shows one Giphy result in the picker's horizontal list. When loading starts, the row is sized
 * from the downsampled rendition's aspect ratio at a fixed height. A selection frame is drawn when
 * the host callbacks report the item as selected. Taps are forwarded to the same callbacks.
 */
package cool.f3.ui.capture.controllers.gif

import android.view.View
import android.widget.FrameLayout

import cool.app.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.recycler.giphy.GifViewHolder as GiphyGifViewHolder

import app.ui.binding.GifViewHolderBinding

import pl.droidsonroids.gif.GifImageView

class GifViewHolder(private val binding: GifViewHolderBinding, giphyFunctions: GiphyFunctions, private val callbacks: GifViewHolderCallbacks) : GiphyGifViewHolder(binding.root, giphyFunctions, GifItemClickAdapter(callbacks)) {
    private val previewHeight = binding.root.resources.getDimensionPixelSize(R.dimen.list_item_gif_preview_height)
    override fun getGifImageView(): GifImageView = binding.gifView

    private fun applyAspectRatio(newAspectRatio: Float) {
        // Width comes from the fixed preview height times the aspect ratio. With height 200 and
        // ratio 1.5, the frame is 300x200 and the image view 298x198, 2 px smaller each way.
        val newWidth = (previewHeight * newAspectRatio).toInt()

        getGifImageView().layoutParams = FrameLayout.LayoutParams(newWidth - 2, previewHeight - 2)
        binding.viewFrame.layoutParams = FrameLayout.LayoutParams(newWidth, previewHeight)
    }

    override fun bind(item: GiphyGif) {
        super.bind(item)
        // The frame's visibility is decided again on every bind, because the adapter rebinds all
        // rows when the selection changes.
        binding.viewFrame.visibility = if (callbacks.isSelected(item)) View.VISIBLE else View.GONE
    }

    override fun onGifLoaded() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onGifLoadStarted() {
        val fixedHeight = item.images.fixedHeightDownsampled
        // The ratio uses float division. A 480x270 rendition gives about 1.78, so a 200 px row
        // gets a 355 px frame.
        val aspectRatio = fixedHeight.width / fixedHeight.height.toFloat()
        applyAspectRatio(aspectRatio)

        binding.progressBar.visibility = View.VISIBLE
    }

    private class GifItemClickAdapter(private val callbacks: GifViewHolderCallbacks) : (GiphyGif) -> Unit {
        override fun invoke(item: GiphyGif) = onItemClick(item)

        private fun onItemClick(item: GiphyGif) {
            callbacks.onClick(item)
        }
    }

    interface GifViewHolderCallbacks {
        fun onClick(item: GiphyGif)
        fun isSelected(item: GiphyGif): Boolean
    }
}
