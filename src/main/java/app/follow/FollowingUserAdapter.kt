/*
 * Shows a list of Following rows through DiffListAdapter. Each holder gets an inflated
 * UserWithFeedItemBinding, the shared Picasso instance, the userId and the adapter itself as its
 * NoteActionListener. Every callback a holder fires reaches the adapter, which passes it to the
 * listener set most recently, or drops it while none is set. Because holders refer to the adapter
 * and not to the outer listener, setListener can be called or changed after holders already exist.
 */
package app.follow

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import app.ui.binding.UserWithFeedItemBinding
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.Following
import cool.f3.ui.common.recycler.DiffListAdapter
import ui.feed.NoteActionListener

class FollowingUserAdapter(private val inflater: LayoutInflater,
                           private val picasso: Picasso,
                           private val userId: String) : DiffListAdapter<Following, FollowingUserViewHolder>(), NoteActionListener {
    /**
     * Starts as null, and every forwarding method uses a safe call, so events fired before
     * setListener are ignored.
     */
    private var listener: NoteActionListener? = null

    fun setListener(listener: NoteActionListener?) {
        this.listener = listener
    }

    override fun bindItem(viewHolder: FollowingUserViewHolder, item: Following) {
        viewHolder.bind(item)
    }

    override fun areItemsTheSame(oldItem: Following, newItem: Following): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Following, newItem: Following): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    override fun onItemViewed(user: BasicProfile2) {
        listener?.onItemViewed(user)
    }
    override fun onItemLiked(profile: BasicProfile2) {
        listener?.onItemLiked(profile)
    }

    override fun onItemNoted(profile: BasicProfile2, source: String) {
        listener?.onItemNoted(profile, source)
    }

    override fun onItemSelected(profile: BasicProfile2) {
        listener?.onItemSelected(profile)
    }

    override fun onNoteChanged(userId: String, note: String?) {
        listener?.onNoteChanged(userId, note)
    }

    /**
     * viewType is not read, so every row is built from the same layout and later filled by
     * bindItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingUserViewHolder {
        return FollowingUserViewHolder(
                UserWithFeedItemBinding.inflate(inflater, parent, false),
                picasso,
                userId,
                this
        )
    }

}
