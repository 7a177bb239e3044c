/*
 * Shows a GIF chat message next to the sender's avatar. GIF loading and the date views come from
 * GifMessageViewHolder, fed with this binding's views, and avatar display comes from AvatarView.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.TextView
import app.ui.binding.GiphyMessageBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.giphy.GiphyFunctions
import cool.app.db.pojo.ChatMessageFull
import pl.droidsonroids.gif.GifImageView

class GiphyAvatarViewHolder(
    binding: GiphyMessageBinding,
    giphyFunctions: GiphyFunctions,
    private val picassoForAvatars: Picasso,
    onAvatarClick: () -> Unit
) : GifMessageViewHolder(binding.root, giphyFunctions), AvatarView {
    override val avatarView = binding.avatarImage
    override val avatarSize = binding.root.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)
    private val gifView = binding.gifView
    private val progressBar = binding.progressBar

    init {
        // The click callback takes no message, so it is fixed when the holder is created rather
        // than on each bind.
        avatarView.setOnClickListener { onAvatarClick() }
    }

    override val imageView: GifImageView get() = gifView

    override val loadingView: View get() = progressBar

    override val headerDateView: TextView = binding.headerDateText
    override val dateView: TextView = binding.dateText

    override fun bind(message: ChatMessageFull) {
        super.bind(message)
        // The avatar is loaded after the base bind, at the avatar size, each time the holder is
        // bound.
        loadAvatar(picassoForAvatars, message.avatarUrl)
    }
}
