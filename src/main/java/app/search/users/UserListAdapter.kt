/*
 * Shows a list of users, each with a feed item, below a header that appears only when the list has
 * rows. HeaderAdapter holds the rows and the header slot. This class supplies the diff checks and
 * builds the views: UserViewHolder for rows, PlaceholderViewHolder for the header. The adapter
 * passes itself to each row holder as its NoteActionListener. It then forwards every row event to
 * whatever listener is set at the time the event fires.
 */
package app.search.users

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.ui.common.recycler.HeaderAdapter

import app.ui.binding.RecentHeaderBinding
import app.ui.binding.UserWithFeedItemBinding

import ui.feed.NoteActionListener

class UserListAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val userId: String
) : HeaderAdapter<BasicProfileWithFeedItem2, UserViewHolder, PlaceholderViewHolder>(),
    NoteActionListener {

    /**
     * Read on each event rather than captured by the holders, so the listener can be set or
     * replaced after rows exist. While it is null, row events are dropped.
     */
    private var listener: NoteActionListener? = null

    init {
        // Starts hidden so that an empty adapter shows no header before the first list arrives.
        setVisible(false)
    }

    // The header is only shown while the list has items
    override fun submitList(update: List<BasicProfileWithFeedItem2>) {
        setVisible(update.isNotEmpty())
        super.submitList(update)
    }

    fun setListener(listener: NoteActionListener?) {
        this.listener = listener
    }

    override fun areContentsTheSame(
        oldItem: BasicProfileWithFeedItem2,
        newItem: BasicProfileWithFeedItem2
    ): Boolean {
        // Only these seven fields decide whether a row changed. A change limited to any other
        // field of the item is not reported as a content change.
        return (oldItem.id == newItem.id) &&
                (oldItem.firstName == newItem.firstName) &&
                (oldItem.username == newItem.username) &&
                (oldItem.photoUrl == newItem.photoUrl) &&
                (oldItem.followship == newItem.followship) &&
                (oldItem.spotify == newItem.spotify) &&
                (oldItem.isPrivate == newItem.isPrivate)
    }

    /**
     * Identity is the id alone. Two entries with the same id are treated as the same row, even if
     * their other fields differ.
     */
    override fun areItemsTheSame(
        oldItem: BasicProfileWithFeedItem2,
        newItem: BasicProfileWithFeedItem2
    ): Boolean =
        oldItem.id == newItem.id

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Every row holder gets this adapter as its listener, which is how its events reach the
        // forwarding methods below.
        return UserViewHolder(
            UserWithFeedItemBinding.inflate(inflater, parent, false),
            picasso, userId, this
        )
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: BasicProfileWithFeedItem2) {
        // The base hands over a plain RecyclerView.ViewHolder, so the header holder must be
        // filtered out here. Any holder that is not a UserViewHolder is left unbound.
        if (viewHolder is UserViewHolder) {
            viewHolder.bind(item)
        }
    }

    override fun createSpecialViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(
            RecentHeaderBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Each of these callbacks passes its arguments through to the current listener unchanged.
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
