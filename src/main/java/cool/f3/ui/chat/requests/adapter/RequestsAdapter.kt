/*
 * Adapts a diffed list of ChatFull chat requests into RequestViewHolder rows. It reads the current
 * user's id and gender from preferences once for each created holder. Every row callback is routed
 * through a single replaceable actionListener.
 */
package cool.f3.ui.chat.requests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso

import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.Gender
import cool.f3.ui.common.recycler.DiffListAdapter

import app.ui.binding.PendingChatBinding

class RequestsAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val currentUserId: Preference<String>,
    private val currentUserGender: Preference<String>
) : DiffListAdapter<ChatFull, RequestViewHolder>() {

    override fun areContentsTheSame(oldItem: ChatFull, newItem: ChatFull): Boolean {
        // Rows with the same id are rebound only when the last message id or username changes. For
        // example, a new lastMessageId on a chat with id 7 keeps the row but rebinds it.
        return oldItem.id == newItem.id && oldItem.lastMessageId == newItem.lastMessageId && oldItem.username == newItem.username
    }

    override fun areItemsTheSame(oldItem: ChatFull, newItem: ChatFull): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(viewHolder: RequestViewHolder, item: ChatFull) {
        viewHolder.bind(item)
    }

    var actionListener: RequestActionListener? = null

    /**
     * Each callback reads actionListener at click time, so the listener may be set or replaced
     * after holders exist, and a null listener turns clicks into no-ops. Preference values are
     * captured once per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder = RequestViewHolder(
        PendingChatBinding.inflate(inflater, parent, false),
        picasso,
        currentUserId.get(),
        Gender.fromValue(currentUserGender.get()),
        onItemClick = { actionListener?.onItemClick(it) },
        onAvatarClick = { actionListener?.onAvatarClick(it) },
        onBeaconClick = { actionListener?.onBeaconClick(it) },
        onItemLongClick = { actionListener?.onItemLongClick(it) }
    )


    interface RequestActionListener {
        fun onItemClick(chatFull: ChatFull)
        fun onBeaconClick(chatFull: ChatFull)
        fun onItemLongClick(chatFull: ChatFull)
        fun onAvatarClick(chatFull: ChatFull)
    }
}
