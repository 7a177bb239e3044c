/*
 * Drives the signed-in user's followers list: follower rows plus an optional follow-requests
 * header. The adapter creates FollowerViewHolders for items and a FollowRequestsHeaderViewHolder
 * for the header. It registers itself as the listener for both holder kinds and forwards every
 * callback to one MyFollowersListener. The header text comes from three preferences, read each
 * time the header is bound. The header starts hidden. Its visibility changes only through
 * setFollowRequestsEnabled, which should run once preferences are known.
 */
package cool.f3.ui.profile.followers.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.db.pojo.BasicProfile2 as BasicProfile
import cool.app.db.pojo.BasicProfileWithFeedItem
import cool.app.db.pojo.Follower
import cool.app.utils.toInt
import cool.f3.ui.common.pagination.PaginationCallbacks
import cool.f3.ui.common.recycler.HeaderAdapter
import app.ui.binding.FollowRequestsHeaderBinding
import app.ui.binding.FollowerListItemBinding
import ui.feed.NoteActionListener

class MyFollowersAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val userId: String,
    private val followRequestCount: Preference<Int>,
    private val followRequestUserCredentials: Preference<String>,
    private val newFollowRequestCount: Preference<Int>
) : HeaderAdapter<Follower, FollowerViewHolder, FollowRequestsHeaderViewHolder>(),
    FollowerViewHolder.FollowerListener,
    PaginationCallbacks,
    FollowRequestsHeaderViewHolder.FollowRequestsHeaderListener {

    /**
     * Every forward uses a safe call, so events that arrive before setListener, or after it is
     * cleared with null, are dropped.
     */
    private var listener: MyFollowersListener? = null

    private var followRequestsEnabled = false

    init {
        // The header stays out of the list until setFollowRequestsEnabled finds requests to show.
        setVisible(false)
    }

    override fun onItemSelected(user: BasicProfile) {
        listener?.onItemSelected(user)
    }

    override fun onNoteChanged(userId: String, noteText: String?) {
        listener?.onNoteChanged(userId, noteText)
    }

    /**
     * The header adds its visibility flag, converted to an Int, to the count of visible items.
     */
    override fun countVisibleItems(): Int {
        return isVisible().toInt()
    }

    override fun onItemNoted(user: BasicProfile, action: String) {
        listener?.onItemNoted(user, action)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FollowerListItemBinding.inflate(inflater, parent, false)
        return FollowerViewHolder(binding, picasso, userId, this)
    }

    override fun onItemLiked(user: BasicProfile) {
        listener?.onItemLiked(user)
    }

    /**
     * Rows are matched by profile id, so a follower whose data changed is treated as the same row
     * and checked by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: Follower, newItem: Follower): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    override fun onItemViewed(user: BasicProfile) {
        listener?.onItemViewed(user)
    }

    override fun areContentsTheSame(oldItem: Follower, newItem: Follower): Boolean {
        // Compares the whole Follower with equals, so any change the equals check sees causes a
        // rebind.
        return oldItem == newItem
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: Follower) {
        // Holders of any other type are skipped without binding.
        if (viewHolder is FollowerViewHolder) {
            viewHolder.bind(item)
        }
    }

    /**
     * Preferences are read at bind time, so rebinding the header picks up their current values.
     */
    override fun onBindSpecial(viewHolder: FollowRequestsHeaderViewHolder) {
        viewHolder.bindFollowerSummary(
            followRequestCount.get(),
            followRequestUserCredentials.get(),
            newFollowRequestCount.get()
        )
    }

    override fun createSpecialViewHolder(parent: ViewGroup): FollowRequestsHeaderViewHolder {
        val binding = FollowRequestsHeaderBinding.inflate(inflater, parent, false)
        return FollowRequestsHeaderViewHolder(binding, this)
    }

    fun setListener(listener: MyFollowersListener?) {
        this.listener = listener
    }

    fun setFollowRequestsEnabled(enabled: Boolean) {
        followRequestsEnabled = enabled
        // The header is shown only when requests are enabled, the count is positive and the stored
        // credentials are not blank. For example, enabled with a count of 2 but whitespace-only
        // credentials keeps it hidden.
        setVisible(enabled
                && followRequestCount.get() > 0
                && !followRequestUserCredentials.get().isBlank())
    }

    override fun onFollowerClick(profile: BasicProfileWithFeedItem) {
        listener?.onFollowerClick(profile)
    }

    override fun onHeaderClick() {
        listener?.onHeaderClicked()
    }

    /**
     * The host implements this to receive note actions, follower clicks and header clicks in one
     * place.
     */
    interface MyFollowersListener : NoteActionListener {

        fun onFollowerClick(profile: BasicProfileWithFeedItem)

        fun onHeaderClicked()
    }
}
