package cool.f3.ui.chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.f3.R
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.recycler.giphy.GiphyAutoResizeViewHolder
import cool.f3.ui.common.recycler.giphy.GiphyRecyclerAdapter

class ChatGiphyAdapter(private val layoutInflater: LayoutInflater, private val giphyFunctions: GiphyFunctions) : GiphyRecyclerAdapter(layoutInflater, giphyFunctions) {
    /**
     * Every view type gets the same auto-resizing holder; a tapped gif is forwarded to listener
     * and dropped while listener is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GiphyAutoResizeViewHolder(
            layoutInflater.inflate(R.layout.list_item_giphy, parent, false),
            giphyFunctions,
            { listener?.onGifSelected(it) }
    )
}
