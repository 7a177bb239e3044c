/*
 * Binds a plain text message sent by the current user. TextMessageViewHolder supplies the text,
 * the emoji sizing and the click handling, while this class supplies its views, the
 * bg_chat_message_to bubble and the seen text for SeenStatusView.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView
import app.ui.binding.ChatTextToBinding
import cool.app.R

class OutgoingMessageViewHolder2(
    binding: ChatTextToBinding,
    onLongClick: ((String) -> Boolean)?,
) : TextMessageViewHolder(binding.root, onLongClick), SeenStatusView {
    override val seenText: TextView = binding.seen
    override val messageText: TextView = binding.message
    override val headerDateView: TextView = binding.headerDate
    override val dateView: TextView = binding.date
    override val backgroundRes: Int = R.drawable.bg_chat_message_to

    init {
        setupListeners()
    }
}
