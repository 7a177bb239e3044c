/*
 * Shows a paged list of chat rows, a chat-requests header and placeholder rows, and picks each
 * row's layout from the model subtype. Clicks, long clicks and typing checks from the row holders
 * go through the adapter's lambdas to the mutable listener. The lambdas read the listener only
 * when they are called, so it can be set or replaced after holders exist. While it is null, clicks
 * do nothing and typing counts as false.
 */
package cool.f3.ui.chat.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding
import app.ui.binding.ChatPlaceholderItemBinding
import app.ui.binding.ChatRequestsHeaderBinding
import app.ui.chat.ChatUiModel
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.Gender

class ChatListAdapter(
        private val inflater: LayoutInflater,
        private val picasso: Picasso,
        private val currentUserId: Preference<String>,
        private val currentUserGender: Preference<String>
) : PagingDataAdapter<ChatUiModel, RecyclerView.ViewHolder>(diffCallback), RequestsViewHolder.RequestsListener {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ChatUiModel>() {
            override fun areItemsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel): Boolean {
                // Two chats are the same item when their ids match. Any two request headers match
                // each other, because no field separates them. Placeholders never match.
                val equalChat = oldItem is ChatUiModel.ChatFullUiModel && newItem is ChatUiModel.ChatFullUiModel && newItem.chat.id == oldItem.chat.id
                val equalRequest = oldItem is ChatUiModel.ChatRequestsHeaderUiModel && newItem is ChatUiModel.ChatRequestsHeaderUiModel

                return equalChat || equalRequest
            }

            override fun areContentsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel): Boolean {
                if (oldItem is ChatUiModel.ChatFullUiModel && newItem is ChatUiModel.ChatFullUiModel) {
                    // Only the fields the row shows are compared, so a change to any other chat
                    // field does not cause a rebind.
                    return oldItem.chat.id == newItem.chat.id &&
                            oldItem.chat.lastMessageId == newItem.chat.lastMessageId &&
                            oldItem.chat.hasUnreadMessages == newItem.chat.hasUnreadMessages &&
                            oldItem.chat.isLastMessageFromOther == newItem.chat.isLastMessageFromOther &&
                            oldItem.chat.hasErrors == newItem.chat.hasErrors &&
                            oldItem.chat.notificationsEnabled == newItem.chat.notificationsEnabled
                }

                // Headers and any other model kinds fall back to equals.
                return oldItem == newItem
            }
        }
    }

    /**
     * The listener is looked up on each call, not captured when the holder is created.
     */
    private val onItemClick: (ChatFull) -> Unit = { listener?.onItemClick(it) }

    private val onItemLongClick: (ChatFull) -> Unit = { listener?.onItemLongClick(it) }

    private val isTyping: (String) -> Boolean = { listener?.isTyping(it) ?: false }

    var listener: ChatListListener? = null

    // 1 = chat, 2 = chat requests header, -1 = placeholder
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChatUiModel.ChatFullUiModel -> 1
        is ChatUiModel.ChatRequestsHeaderUiModel -> 2
        else -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter returns null for positions that are not loaded yet, and the else
        // branch covers that. The safe casts skip binding when a holder does not match the item.
        when (val item = getItem(position)) {
            is ChatUiModel.ChatFullUiModel -> (holder as? ChatViewHolder)?.bind(item.chat)
            is ChatUiModel.ChatRequestsHeaderUiModel -> (holder as? RequestsViewHolder)?.bind(item.chatRequestCredentials, item.chatRequestsCount, item.newChatRequestsCount)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The user id and gender preferences are read once for each new holder. A later change
        // reaches only holders created after it.
        1 -> ChatViewHolder(ChatItemBinding.inflate(inflater, parent, false), picasso, currentUserId.get(), Gender.fromValue(currentUserGender.get()), onItemClick, onItemLongClick, isTyping)
        // The adapter passes itself as the header's listener, so header taps go through
        // onRequestsClicked below to the outer listener.
        2 -> RequestsViewHolder(ChatRequestsHeaderBinding.inflate(inflater, parent, false), this)
        else -> PlaceholderViewHolder(ChatPlaceholderItemBinding.inflate(inflater, parent, false).root)
    }

    override fun onRequestsClicked() {
        listener?.onRequestsClicked()
    }
}
