/*
 * Binds a chat row with a header date, a date and the sender's avatar. The avatar is loaded
 * through the given Picasso after the base binding runs. Two click paths are wired once at
 * construction: a tap on the row calls onClickAction when one was given, and a tap on the avatar
 * calls onAvatarClick.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ListItemChatUpdateFrom
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.ChatMessageFull

class AvatarHeaderViewHolder(
    binding: ListItemChatUpdateFrom,
    private val onClickAction: (() -> Unit)?,
    private val picasso: Picasso,
    onAvatarClick: () -> Unit
) : BaseMessageViewHolder(binding.root), AvatarView, View.OnClickListener {
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate
    override val avatarView: ImageView = binding.imgAvatar
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)

    init {
        itemView.setOnClickListener(this)
        avatarView.setOnClickListener { onAvatarClick() }
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)

        loadAvatar(picasso, message.avatarUrl)
    }

    override fun onClick(v: View?) {
        onClickAction?.invoke()
    }
}
