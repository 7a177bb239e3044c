/*
 * Shows a GIF chat message with a seen-status line, handing the binding's views to
 * GifMessageViewHolder and SeenStatusView.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.TextView
import app.ui.binding.ChatGiphyToBinding
import cool.f3.data.giphy.GiphyFunctions
import pl.droidsonroids.gif.GifImageView

class GiphyStatusViewHolder(
    bind: ChatGiphyToBinding,
    giphyFunctions: GiphyFunctions
) : GifMessageViewHolder(bind.root, giphyFunctions), SeenStatusView {
    /**
     * These getters read fields declared further down. They resolve when accessed, not during
     * construction.
     */
    override val seenText: TextView get() = statusText
    override val imageView: GifImageView get() = gifView
    override val loadingView: View get() = progressBar
    override val headerDateView: TextView = bind.textHeaderDate
    override val dateView: TextView = bind.textDate

    private val statusText: TextView = bind.textSeen
    private val gifView = bind.gifView
    private val progressBar = bind.progressBar
}
