/*
 * Shows a nullable list of BffFriend rows behind a special row that summarises friend requests.
 * Null items become placeholder rows (type 1) that are only rebound, and other items become
 * MatchedFriendViewHolder rows. The summary given to setBff is kept in bff, decides whether the
 * special row is visible, and is read back when onBindSpecial binds it. Clicks on either kind of
 * row reach MatchedCallbacks.
 */
package cool.f3.ui.bff.matched

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MatchedFriendHeaderBinding
import app.ui.binding.MatchedFriendItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BffFriend
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.ui.common.recycler.HeaderAdapter
import cool.f3.ui.common.recycler.SizedViewHolder
import ui.feed.RecyclerHolder

class MatchedAdapter(
    private val inflater: LayoutInflater,
    private val picassoForAvatars: Picasso,
    private val avatarSize: Int,
    private val adapterCallbacks: MatchedCallbacks
) : HeaderAdapter<BffFriend?, SizedViewHolder<BffFriend>, MatchedMoreViewHolder>() {

    /**
     * Last summary given to setBff. While it is null, onBindSpecial leaves the special holder
     * unbound.
     */
    private var bff: BffFriendRequestsSummary? = null

    init {
        // Starts hidden until setBff gets a summary with total requests. Nulls are allowed so null
        // items can stand in as placeholder rows.
        setVisible(false)
        setNullsEnabled(true)
    }

    /**
     * Two null items compare equal here, because both sides of each check become null.
     */
    override fun areContentsTheSame(oldItem: BffFriend?, newItem: BffFriend?): Boolean {
        return oldItem?.profile == newItem?.profile
                && oldItem?.seen == newItem?.seen
    }

    override fun areItemsTheSame(oldItem: BffFriend?, newItem: BffFriend?): Boolean {
        // Identity is the profile id, so null items and items whose profile is null all match each
        // other.
        return oldItem?.profile?.id == newItem?.profile?.id
    }

    override fun onBindSpecial(viewHolder: MatchedMoreViewHolder) {
        bff?.let {
            viewHolder.bind(it)
        }
    }

    override fun createSpecialViewHolder(parent: ViewGroup): MatchedMoreViewHolder {
        val binding = MatchedFriendHeaderBinding.inflate(inflater, parent, false)

        return MatchedMoreViewHolder(
            binding,
            avatarSize,
            picassoForAvatars
        ) { adapterCallbacks.onMoreClicked() }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SizedViewHolder<BffFriend> {
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.list_item_matched_friend_placeholder, parent, false)
                RecyclerHolder<BffFriend>(view, avatarSize)
            }
            else -> {
                val binding = MatchedFriendItemBinding.inflate(inflater, parent, false)
                MatchedFriendViewHolder(binding, avatarSize, picassoForAvatars, adapterCallbacks)
            }
        }
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: BffFriend?) {
        // The casts skip binding quietly when the holder's class does not fit the item's nullness.
        if (item != null) {
            (viewHolder as? MatchedFriendViewHolder)?.bind(item)
        } else {
            (viewHolder as? RecyclerHolder<*>)?.rebind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        // Any other type from the base class is returned unchanged.
        if (viewType == -2) {
            // Rows without an item use the placeholder view type 1
            return when (getItems()?.get(toDataPosition(position))) {
                null -> return 1
                else -> 0
            }
        } else {
            return viewType
        }
    }

    fun setBff(bff: BffFriendRequestsSummary?) {
        // An equal summary returns early, so a repeated value triggers no refresh.
        if (this.bff == bff) {
            return
        }

        this.bff = bff

        // No summary, or no total requests, hides the special row. The first summary with requests
        // shows it. A changed summary while the row is already shown forces a full rebind.
        if (bff == null || !bff.hasTotalRequests) {
            setVisible(false)
        } else if (!isVisible()) {
            setVisible(true)
        } else {
            notifyDataSetChanged()
        }
    }
}
