/*
 * Shows the BFF liked-me list below a disclaimer header row, built on HeaderAdapter with
 * BffDisclaimerViewHolder as the header. getItemViewType uses isVisible() to make each row either
 * a regular or a concealed friend view. createItemViewHolder builds these rows with two
 * rounded-avatar transformations that are created once in init and shared. The adapter is the
 * callback for the regular rows and the header, forwarding friend events and selections to
 * listener and the header's share, link and F3 Plus buttons to disclaimerListener. Setting
 * unlockCounts redraws the header, and onBindSpecial passes the counts and the unlocks flag to the
 * header view holder.
 */
package cool.f3.ui.bff.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BffFriend
import cool.f3.repo.BffLikedMeFriendsRepo
import cool.f3.ui.common.recycler.HeaderAdapter
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.app.utils.toInt
import app.ui.binding.BffDisclaimerItemBinding
import app.ui.binding.BffLikedMeFriendBinding
import app.recycler.SelectionListener
import transformations.RoundedTransformation
import cool.f3.ui.bff.friends.adapter.viewholder.BffDisclaimerViewHolder
import viewholders.BffLikedMeFriendViewHolder
import viewholders.ConcealedLikedMeFriendViewHolder

class BffFriendsAdapter constructor(
    private val inflater: LayoutInflater,
    private val isBffUnlocksEnabled: Boolean,
    private val picassoForAvatars: Picasso
) : HeaderAdapter<BffFriend, ItemViewHolder<BffFriend>, BffDisclaimerViewHolder>(), BffDisclaimerViewHolder.Listener, SelectionListener {
    /**
     * Redraws only position 0, the header, and only when the value differs, isVisible() is true
     * and unlocks are enabled; assigning an equal summary such as (0, 0) again does nothing.
     */
    var unlockCounts: BffLikedMeFriendsRepo.UnlocksSummary = BffLikedMeFriendsRepo.UnlocksSummary(0, 0)
        set(value) {
            if (field != value) {
                field = value

                if (isVisible() && isBffUnlocksEnabled) {
                    notifyItemChanged(0)
                }
            }
        }

    /**
     * The black style keeps the border width with no border color and adds the dark overlay; the
     * red style keeps the border width, adds a red border and has no overlay.
     */
    private val blackOverlayStyle: RoundedTransformation
    private val redOverlayStyle: RoundedTransformation

    init {
        blackOverlayStyle = RoundedTransformation(
            inflater.context.resources.getDimensionPixelSize(R.dimen.bff_friends_liked_me_corner_radius),
            0,
            borderWidth = inflater.context.resources.getDimensionPixelSize(R.dimen.feed_item_border_size),
            overlayColor = ContextCompat.getColor(inflater.context, R.color.black40),
            borderColor = null
        )

        redOverlayStyle = RoundedTransformation(
            inflater.context.resources.getDimensionPixelSize(R.dimen.bff_friends_liked_me_corner_radius),
            0,
            borderWidth = inflater.context.resources.getDimensionPixelSize(R.dimen.feed_item_border_size),
            overlayColor = null,
            borderColor = ContextCompat.getColor(inflater.context, R.color.ultra_red_30)
        )
    }

    /**
     * Receives the click, accept, dismiss, disclaimer and selection events that rows forward
     * through the adapter.
     */
    var listener: SelectionListener? = null

    /**
     * Receives the disclaimer header's buttons and link.
     */
    var disclaimerListener: BffDisclaimerViewHolder.Listener? = null

    /**
     * Rows report to the adapter, which forwards to whatever listener is set at that moment, so
     * listener can be replaced without rebinding; with no listener the event is dropped.
     */
    override fun onBffFriendClick(bffFriend: BffFriend) {
       listener?.onBffFriendClick(bffFriend)
    }

    override fun onBffFriendAccept(bffFriend: BffFriend) {
        listener?.onBffFriendAccept(bffFriend)
    }

    override fun onBffFriendDismiss(bffFriend: BffFriend) {
        listener?.onBffFriendDismiss(bffFriend)
    }

    override fun onDisclaimerClicked() {
        listener?.onDisclaimerClicked()
    }

    override fun onSelected(lockedUserId: String) {
        listener?.onSelected(lockedUserId)
    }

    override fun onShareClick() {
        disclaimerListener?.onShareClick()
    }

    override fun onShareToSnapchatClick() {
        disclaimerListener?.onShareToSnapchatClick()
    }

    override fun onDisclaimerLinkClick() {
        disclaimerListener?.onDisclaimerLinkClick()
    }

    override fun onGetF3PlusClick() {
        disclaimerListener?.onGetF3PlusClick()
    }

    /**
     * Rows count as the same only when both the profile and the seen flag are equal.
     */
    override fun areItemsTheSame(oldItem: BffFriend, newItem: BffFriend): Boolean {
        return oldItem.profile == newItem.profile && oldItem.seen == newItem.seen
    }

    /**
     * Compares only the profile ids; two null profiles count as equal here.
     */
    override fun areContentsTheSame(oldItem: BffFriend, newItem: BffFriend): Boolean {
        return oldItem.profile?.id == newItem.profile?.id
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: BffFriend) {
        // The cast is unchecked; createItemViewHolder only builds ItemViewHolder<BffFriend> rows,
        // and any other holder is skipped.
        if (viewHolder is ItemViewHolder<*>) {
            (viewHolder as ItemViewHolder<BffFriend>).bind(item)
        }
    }

    override fun onBindSpecial(viewHolder: BffDisclaimerViewHolder) {
        // Runs on every header bind, including the rebind requested by the unlockCounts setter.
        viewHolder.updateUnlocks(unlockCounts, isBffUnlocksEnabled)
    }

    override fun createSpecialViewHolder(parent: ViewGroup): BffDisclaimerViewHolder {
        val binding = BffDisclaimerItemBinding.inflate(inflater, parent, false)
        return BffDisclaimerViewHolder(binding.root, this)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<BffFriend> {
        // Type 0 gets the regular liked-me row with both styles; type 1 gets the concealed row,
        // inflated without a binding class and given only the black style; any other type throws.
        return when (viewType) {
            0 -> {
                val binding = BffLikedMeFriendBinding.inflate(inflater, parent, false)
                BffLikedMeFriendViewHolder(binding, picassoForAvatars, blackOverlayStyle, redOverlayStyle, this)
            }

            1 -> {
                val view = inflater.inflate(R.layout.list_item_bff_concealed_liked_me_friend, parent, false)
                // Selection goes straight to listener instead of through onSelected, with the same
                // result.
                ConcealedLikedMeFriendViewHolder(view, picassoForAvatars, blackOverlayStyle) {
                    listener?.onSelected(it)
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Values other than -2, such as the header's type, are returned unchanged.
        val superViewType = super.getItemViewType(position)
        // Item rows: 1 picks the concealed layout, 0 the regular one
        return if (superViewType == -2) {
            return isVisible().toInt()
        } else {
            superViewType
        }
    }

    /**
     * Can be null, since the result of getItems() is passed through unchanged.
     */
    fun getCurrentItems(): List<BffFriend>? {
        return getItems()
    }

    companion object
}
