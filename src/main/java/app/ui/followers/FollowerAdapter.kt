/*
 * Shows followers in a diffing recycler adapter, inflating one item binding per row and building a
 * FollowerViewHolder that gets this adapter as its NoteActionListener. Row actions therefore come
 * back here and are forwarded to whatever listener was last set with setListener(). While no
 * listener is set, those actions are dropped.
 */
package app.ui.followers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.UserWithFeedItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.Follower
import cool.f3.ui.common.recycler.DiffListAdapter
import ui.feed.NoteActionListener

class FollowerAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val userId: String
) : DiffListAdapter<Follower, FollowerViewHolder>(),
    NoteActionListener {
    private var listener: NoteActionListener? = null

    override fun bindItem(viewHolder: FollowerViewHolder, item: Follower) {
        viewHolder?.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val binding = UserWithFeedItemBinding.inflate(inflater, parent, false)
        return FollowerViewHolder(binding, picasso, userId, this)
    }

    override fun areItemsTheSame(oldItem: Follower, newItem: Follower): Boolean {
        // Items count as the same only when the Follower objects are equal, while contents are
        // compared by profile id alone.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Follower, newItem: Follower): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    /**
     * Can be called at any time, including with null. Holders created earlier forward through the
     * adapter, so they pick up the new listener.
     */
    fun setListener(listener: NoteActionListener?) {
        this.listener = listener
    }

    override fun onItemNoted(profile: BasicProfile2, source: String) {
        listener?.onItemNoted(profile, source)
    }

    override fun onItemLiked(profile: BasicProfile2) {
        listener?.onItemLiked(profile)
    }

    override fun onItemViewed(user: BasicProfile2) {
        listener?.onItemViewed(user)
    }

    override fun onItemSelected(profile: BasicProfile2) {
        listener?.onItemSelected(profile)

    }

    override fun onNoteChanged(userId: String, note: String?) {
        listener?.onNoteChanged(userId, note)
    }
}
