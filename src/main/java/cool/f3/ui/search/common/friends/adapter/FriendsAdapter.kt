/*
 * Shows ProfileWithTheme rows in a diff-based list and inflates a UserWithFeedItemBinding for each
 * holder. Each FriendViewHolder gets the adapter itself as its NoteActionListener. The adapter
 * passes every callback on to whichever listener setListener last stored.
 */
package cool.f3.ui.search.common.friends.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import app.ui.binding.UserWithFeedItemBinding
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.ui.common.recycler.DiffListAdapter
import ui.feed.NoteActionListener

class FriendsAdapter(
    private val inflater: LayoutInflater,
    private val picassoForAvatars: Picasso
) : DiffListAdapter<ProfileWithTheme, FriendViewHolder>(),
    NoteActionListener {

    /**
     * This is the outer receiver of forwarded events. It is null until setListener is called, and
     * while it is null every callback is dropped.
     */
    private var listener: NoteActionListener? = null

    fun setListener(listener: NoteActionListener?) {
        this.listener = listener
    }

    override fun bindItem(viewHolder: FriendViewHolder, item: ProfileWithTheme) = viewHolder.bind(item)

    /**
     * Rows count as the same item when their ids match, even if other fields differ.
     */
    override fun areItemsTheSame(oldItem: ProfileWithTheme, newItem: ProfileWithTheme): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ProfileWithTheme, newItem: ProfileWithTheme): Boolean =
        oldItem.profileTheme == newItem.profileTheme && oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = UserWithFeedItemBinding.inflate(inflater, parent, false)
        // Passes this adapter rather than the outer listener, so a listener set later through
        // setListener still reaches holders created earlier.
        return FriendViewHolder(binding, picassoForAvatars, this)
    }

    override fun onItemLiked(profile: BasicProfile2) { listener?.onItemLiked(profile) }

    override fun onItemNoted(profile: BasicProfile2, source: String) { listener?.onItemNoted(profile, source) }

    override fun onNoteChanged(userId: String, note: String?) { listener?.onNoteChanged(userId, note) }

    override fun onItemSelected(profile: BasicProfile2) { listener?.onItemSelected(profile) }

    override fun onItemViewed(user: BasicProfile2) { listener?.onItemViewed(user) }
}
