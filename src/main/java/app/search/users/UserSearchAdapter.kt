/*
 * Shows user search results as a flat diffed list with no header, one UserViewHolder per result.
 * DiffListAdapter holds the list. This class supplies the item and content checks that decide
 * which rows move or rebind. The adapter passes itself to each row as its NoteActionListener, and
 * it relays every row event to the listener set through setListener when the event fires.
 */
package app.search.users

import android.view.LayoutInflater
import android.view.ViewGroup

import com.squareup.picasso.Picasso

import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.ui.common.recycler.DiffListAdapter

import app.ui.binding.UserWithFeedItemBinding

import ui.feed.NoteActionListener

class UserSearchAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val userId: String
) : DiffListAdapter<BasicProfileWithFeedItem2, UserViewHolder>(),
    NoteActionListener {

    /**
     * Looked up on every event, so setting it after rows are created still takes effect. While it
     * is null, events are dropped.
     */
    private var listener: NoteActionListener? = null

    fun setListener(listener: NoteActionListener?) {
        this.listener = listener
    }

    override fun areContentsTheSame(
        oldItem: BasicProfileWithFeedItem2,
        newItem: BasicProfileWithFeedItem2
    ): Boolean {
        // Same seven-field check as the list adapter. Fields not compared here do not count as a
        // content change.
        return (oldItem.id == newItem.id) &&
                (oldItem.firstName == newItem.firstName) &&
                (oldItem.username == newItem.username) &&
                (oldItem.photoUrl == newItem.photoUrl) &&
                (oldItem.followship == newItem.followship) &&
                (oldItem.spotify == newItem.spotify) &&
                (oldItem.isPrivate == newItem.isPrivate)
    }

    /**
     * Matching ids mean the same row. A duplicate id in a result list would be taken as one item.
     */
    override fun areItemsTheSame(
        oldItem: BasicProfileWithFeedItem2,
        newItem: BasicProfileWithFeedItem2
    ): Boolean =
        oldItem.id == newItem.id

    override fun bindItem(viewHolder: UserViewHolder, item: BasicProfileWithFeedItem2) {
        // There is no header type here, so every holder is a UserViewHolder and needs no type
        // check.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // The viewType is ignored, because every row uses the same layout.
        return UserViewHolder(
            UserWithFeedItemBinding.inflate(inflater, parent, false),
            picasso, userId, this
        )
    }

    /**
     * The five callbacks below are pure relays to the current listener.
     */
    override fun onItemViewed(user: BasicProfile2) {
        listener?.onItemViewed(user)
    }

    override fun onItemSelected(profile: BasicProfile2) {
        listener?.onItemSelected(profile)
    }

    override fun onItemLiked(profile: BasicProfile2) {
        listener?.onItemLiked(profile)
    }

    override fun onItemNoted(profile: BasicProfile2, source: String) {
        listener?.onItemNoted(profile, source)
    }

    override fun onNoteChanged(userId: String, note: String?) {
        listener?.onNoteChanged(userId, note)
    }
}
