/*
 * Shows a GIF chat message with a not-delivered icon, using GifMessageViewHolder for loading and
 * dates.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.TextView
import app.ui.binding.ChatGiphyToErrorItemBinding
import cool.f3.data.giphy.GiphyFunctions
import cool.app.db.pojo.ChatMessageFull
import pl.droidsonroids.gif.GifImageView

class GiphyMessageViewHolder(
    binding: ChatGiphyToErrorItemBinding,
    giphyFunctions: GiphyFunctions,
    private val onAvatarClick: ((ChatMessageFull) -> Unit)?
) : GifMessageViewHolder(binding.root, giphyFunctions) {
    private val gifView = binding.gifView
    private val progressBar = binding.progressBar

    init {
        // The lambda reads item when the icon is clicked, so it passes the currently bound
        // message. A null callback makes the click do nothing.
        binding.imgNotDelivered.setOnClickListener { onAvatarClick?.invoke(item) }
    }

    override val imageView: GifImageView get() = gifView

    override val loadingView: View get() = progressBar

    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate
}
