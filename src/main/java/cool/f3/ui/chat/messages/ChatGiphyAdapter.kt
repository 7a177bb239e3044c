/*
 * Supplies the chat screen's GIF list adapter. Each row's GifPreviewViewHolder is built from an
 * inflated ListItemGiphyBinding, and every GIF click is forwarded to the listener from
 * getListener.
 */
package cool.f3.ui.chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.ListItemGiphyBinding
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.recycler.giphy.GifPreviewViewHolder
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter as GiphyRecyclerAdapter

class ChatGiphyAdapter(private val layoutInflater: LayoutInflater, private val giphyFunctions: GiphyFunctions) : GiphyRecyclerAdapter(layoutInflater, giphyFunctions) {
    /**
     * The listener is looked up at click time, so a click while it is null does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GifPreviewViewHolder(
            ListItemGiphyBinding.inflate(layoutInflater, parent, false),
            giphyFunctions,
            { getListener()?.onGifClick(it) }
    )
}
