/*
 * Holds only an avatar image for a chat row and forwards each tap on it to onAvatarClick. The
 * class declares no bind step of its own.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatTypingItemBinding
import cool.app.R

class AvatarViewHolder(
    binding: ChatTypingItemBinding,
    private val onAvatarClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root), AvatarView {
    override val avatarView: ImageView = binding.imgAvatar
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)

    init {
        avatarView.setOnClickListener(::handleAvatarClick)
    }

    private fun handleAvatarClick(v: View) {
        onAvatarClick()
    }
}
