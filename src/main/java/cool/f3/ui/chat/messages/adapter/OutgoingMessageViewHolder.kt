/*
 * Row for a sent text message shown in its error layout. It maps the binding's views onto the text
 * holder. Tapping the not-delivered icon passes the bound item to the optional callback, and a
 * null callback makes the tap do nothing.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView
import app.ui.binding.ListItemChatTextToError
import cool.app.R
import cool.app.db.pojo.ChatMessageFull

class OutgoingMessageViewHolder(
    binding: ListItemChatTextToError,
    onLinkClick: ((url: String) -> Boolean)?,
    private val onMessageClick: ((ChatMessageFull) -> Unit)?
) : TextMessageViewHolder(binding.root, onLinkClick) {
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate
    override val messageText: TextView = binding.textMessage
    override val backgroundRes: Int = R.drawable.bg_chat_message_to_error

    init {
        setupListeners()

        binding.imgNotDelivered.setOnClickListener {
            onMessageClick?.invoke(item)
        }
    }
}
