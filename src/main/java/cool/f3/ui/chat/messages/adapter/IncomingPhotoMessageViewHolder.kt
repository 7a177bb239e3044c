/*
 * Row for incoming messages that adds a sender avatar to the text-message holder. Views come from
 * the binding, and the avatar size comes from a dimension resource. Each bind runs the parent's
 * text and date binding first and then loads the avatar. Tapping the avatar calls the supplied
 * callback.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChatTextFromItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.ChatMessageFull

class IncomingPhotoMessageViewHolder(
    binding: ChatTextFromItemBinding,
    onLinkClick: ((url: String) -> Boolean)?,
    private val picasso: Picasso,
    onAvatarClick: () -> Unit
) : TextMessageViewHolder(binding.root, onLinkClick), AvatarView {
    override val avatarView: ImageView = binding.avatarImage
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)
    override val messageText: TextView = binding.messageText
    override val headerDateView: TextView = binding.headerDateText
    override val dateView: TextView = binding.dateText

    override val backgroundRes: Int = R.drawable.bg_chat_message_from

    init {
        setupListeners()

        avatarView.setOnClickListener {
            onAvatarClick()
        }
    }

    override fun bind(t: ChatMessageFull) {
        super.bind(t)
        loadAvatar(picasso, t.avatarUrl)
    }
}
