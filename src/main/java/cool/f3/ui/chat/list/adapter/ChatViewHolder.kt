/*
 * Binds one chat row. The overridden view properties hand this row's views to the
 * ChatMessageViewHolder base, and that base binds the chat first. This class then sets the error
 * and mute icons, the click handlers and a typing override. Because a holder is reused for
 * different chats, every bind replaces the listeners and visibilities left by the previous chat.
 */
package cool.f3.ui.chat.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChatItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.Gender
import cool.f3.ui.chat.common.ChatMessageViewHolder

class ChatViewHolder(
        private val binding: ChatItemBinding,
        picasso: Picasso,
        currentUserId: String,
        currentUserGender: Gender,
        private val onItemClick: ((ChatFull) -> Unit)?,
        private val onItemLongClick: ((ChatFull) -> Unit)?,
        private val isTyping: (String) -> Boolean
) : ChatMessageViewHolder(binding.root, picasso, currentUserId, currentUserGender) {

    private val avatarImageView = binding.avatar

    override val avatarView: ImageView
        get() = avatarImageView

    private val beaconView = binding.newMessageBeacon

    override val readIndicator: ImageView
        get() = beaconView

    private val usernameView = binding.username

    override val nameView: TextView
        get() = usernameView

    private val lastMessageView = binding.lastMessageText

    override val contentView: TextView
        get() = lastMessageView

    private val verifiedView = binding.verifiedAccount

    override val onlineIndicator: ImageView
        get() = verifiedView

    override fun bind(chat: ChatFull) {
        super.bind(chat)

        // The error icon shows only when the chat has errors. The mute icon shows when
        // notifications are off.
        binding.hasError.visibility = if (chat.hasErrors) View.VISIBLE else View.GONE
        binding.muteChat.visibility = if (chat.notificationsEnabled) View.GONE else View.VISIBLE

        // Listeners are reset on each bind so they capture the chat now bound, not one bound
        // earlier.
        itemView.setOnClickListener { onItemClick?.invoke(chat) }
        itemView.setOnLongClickListener {
            onItemLongClick?.invoke(chat)
            // Returning true consumes the long press.
            return@setOnLongClickListener true
        }

        // This runs after super.bind, so "typing" replaces the text the base bind put into
        // contentView. When the user is not typing, the base text stays.
        if (isTyping(chat.id)) {
            contentView.setText(R.string.typing)
        }
    }
}
