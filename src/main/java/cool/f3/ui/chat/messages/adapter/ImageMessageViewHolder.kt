/*
 * Shows a photo message with the sender's avatar. It maps its binding's views onto the properties
 * of PhotoMessageViewHolder2 and AvatarView. After the base bind, it loads the avatar with a
 * separate Picasso instance.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.ChatMessageFull
import app.ui.binding.ChatPhotoItemBinding

class ImageMessageViewHolder(binding: ChatPhotoItemBinding, picassoForChatPhotos: Picasso, private val picassoForAvatars: Picasso, onAvatarClick: () -> Unit
) : PhotoMessageViewHolder2(binding.root, picassoForChatPhotos), AvatarView  {

    override val avatarView: ImageView = binding.avatarImage

    /**
     * The avatar size is in pixels, read once from the chat_avatar_size dimension.
     */
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)

    private val photoView = binding.pictureImage

    override val headerDateView: TextView = binding.headerDateText

    override val dateView: TextView = binding.dateText

    override val progressBar: ProgressBar = binding.progressBar

    override val photoImage: ImageView get() = photoView

    init {
        // The listener is set once per holder and passes no message to onAvatarClick.
        avatarView.setOnClickListener { onAvatarClick() }
    }

    override fun bind(t: ChatMessageFull) {
        super.bind(t)
        loadAvatar(picassoForAvatars, t.avatarUrl)
    }

}
