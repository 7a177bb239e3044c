/*
 * Base list adapter for gif results that binds each item into a GifViewHolder and keeps an
 * optional click listener for subclasses to read back.
 */
package cool.f3.ui.common.recycler.giphy

import android.view.LayoutInflater

import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.recycler.DiffListAdapter

abstract class GiphyGifAdapter constructor(
    private val layoutInflater: LayoutInflater,
    private val giphyFunctions: GiphyFunctions
) : DiffListAdapter<GiphyGif, GifViewHolder>() {

    private var listener: OnGifClickListener? = null

    override fun areItemsTheSame(oldItem: GiphyGif, newItem: GiphyGif): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GiphyGif, newItem: GiphyGif): Boolean {
        // Compares only ids, so an item whose id is unchanged is never treated as changed, even if
        // its images differ.
        return oldItem.id == newItem.id
    }

    override fun bindItem(viewHolder: GifViewHolder, item: GiphyGif) {
        viewHolder.bind(item)
    }

    fun getListener(): OnGifClickListener? {
        return this.listener
    }

    fun getGiphyFunctions(): GiphyFunctions {
        return this.giphyFunctions
    }

    fun setListener(listener: OnGifClickListener?) {
        this.listener = listener
    }

    interface OnGifClickListener {
        fun onGifClick(gif: GiphyGif)
    }
}
