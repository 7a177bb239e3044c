/*
 * Renders one pending chat request row. The base chat view holder fills the avatar, name, last
 * message and indicators from a ChatFull. This holder then attaches row, long-press, accept and
 * reject handlers that pass the current item to optional callbacks.
 */
package cool.f3.ui.chat.requests.adapter

import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.Gender
import cool.f3.ui.chat.common.ChatMessageViewHolder

import app.ui.binding.ChatPreviewBinding
import app.ui.binding.PendingChatBinding

class RequestViewHolder(
    private val binding: PendingChatBinding,
    picasso: Picasso,
    currentUserId: String,
    currentUserGender: Gender,
    private val onItemClick: ((ChatFull) -> Unit)? = null,
    private val onAvatarClick: ((ChatFull) -> Unit)? = null,
    private val onBeaconClick: ((ChatFull) -> Unit)? = null,
    private val onItemLongClick: ((ChatFull) -> Unit)? = null
) : ChatMessageViewHolder(binding.root, picasso, currentUserId, currentUserGender) {
    /**
     * A second binding over the same root exposes the preview widgets that the overridden view
     * properties hand to the base class.
     */
    private val views =  ChatPreviewBinding.bind(binding.root)
    override val avatarView: ImageView = views.avatar

    override val readIndicator: ImageView = views.newMessageBeacon

    override val nameView: TextView = views.username

    override val contentView: TextView = views.lastMessageText

    override val onlineIndicator: ImageView = views.verifiedAccount

    override fun bind(t: ChatFull) {
        super.bind(t)
        // Returning true consumes the long press, so it does not also trigger the click listener.
        itemView.setOnLongClickListener {
            onItemLongClick?.invoke(getItem())
            true
        }
        itemView.setOnClickListener {
            onItemClick?.invoke(getItem())
        }
        // Accept is reported through onAvatarClick and reject through onBeaconClick, so listeners
        // must map those callbacks accordingly.
        binding.accept.setOnClickListener {
            onAvatarClick?.invoke(getItem())
        }

        binding.reject.setOnClickListener {
            onBeaconClick?.invoke(getItem())
        }
    }
}
