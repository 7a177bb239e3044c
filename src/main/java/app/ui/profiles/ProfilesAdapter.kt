/*
 * Mixes up to four special rows (tags, select-all, ask-followers, ask-around) with profile rows.
 * Each special row uses a negative constant both to set its visibility in the base adapter and as
 * its view type. The adapter acts as the listener for every holder and forwards their queries and
 * events to one optional ProfilesListener. With no listener set, queries answer false and events
 * are dropped.
 */
package app.ui.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AskAroundHeaderBinding
import app.ui.binding.AskFollowersHeaderBinding
import app.ui.binding.FriendItemBinding
import app.ui.binding.SelectAllHeaderBinding
import app.ui.binding.TagsEditItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.InterestGroup2
import cool.f3.ui.common.recycler.SectionedAdapter
import cool.f3.ui.widget.TagsBoxWidget

class ProfilesAdapter(
        private val inflater: LayoutInflater,
        private val picasso: Picasso,
        private val currentUserId: String,
        var askAroundEnabled: Boolean,
        private val askFollowersEnabled: Boolean,
        private val tagLimit: Int

) : SectionedAdapter<BasicProfileIn>(),
        ProfileHolder.ProfileListener, SelectAllHolder.SelectAllListener, AskAroundHolder.AskAroundListener,
        AskFollowersHolder.AskFollowersListener, TagsBoxWidget.TagsBoxListener {

    private var listener: ProfilesListener? = null

    /**
     * askFollowersEnabled and askAroundEnabled decide at construction whether those two rows
     * appear, while the tags and select-all rows start visible.
     */
    init {
        setSpecialVisible(ASK_FOLLOWERS_ITEM_POS, askFollowersEnabled)
        setSpecialVisible(ASK_AROUND_ITEM_POS, askAroundEnabled)
        setSpecialVisible(TAGS_ITEM_POS, true)
        setSpecialVisible(SELECT_ALL_ITEM_POS, true)
    }

    private var selectionEnabled = false
    private var selectionLocked = false
    private var selectAllState = false
    var tags: List<InterestGroup2> = emptyList()
        private set

    override fun areItemsTheSame(oldItem: BasicProfileIn, newItem: BasicProfileIn): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BasicProfileIn, newItem: BasicProfileIn): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getItemViewType(position: Int): Int {
        // Special items keep their own view type, everything else is a profile row
        val itemViewType = super.getItemViewType(position)
        // A zero from the base adapter becomes NORMAL_ITEM_POS, the only positive type, so it
        // never collides with the negative special types.
        if (itemViewType != 0) {
            return itemViewType
        }

        return NORMAL_ITEM_POS
    }

    /**
     * Any type not listed here throws, so a new special constant also needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TAGS_ITEM_POS -> {
                val b = TagsEditItemBinding.inflate(inflater, parent, false)
                TagsHolder(b, tagLimit, this)
            }
            SELECT_ALL_ITEM_POS -> {
                val b = SelectAllHeaderBinding.inflate(inflater, parent, false)
                SelectAllHolder(b, this)
            }
            ASK_FOLLOWERS_ITEM_POS -> {
                val b = AskFollowersHeaderBinding.inflate(inflater, parent, false)
                AskFollowersHolder(b, this)
            }
            ASK_AROUND_ITEM_POS -> {
                val b = AskAroundHeaderBinding.inflate(inflater, parent, false)
                AskAroundHolder(b, this)
            }
            NORMAL_ITEM_POS -> {
                val b = FriendItemBinding.inflate(inflater, parent, false)
                ProfileHolder(b, picasso, currentUserId, this)
            }
            else -> throw IllegalStateException("Unsupported viewType: $viewType")
        }
    }

    /**
     * The ask-followers row has no branch and is never rebound here, and profile rows are bound
     * through bindItem instead.
     */
    override fun bindItemViewHolder(vh: RecyclerView.ViewHolder, localPosition: Int) {
        when (vh) {
            is TagsHolder -> vh.bindTags(tags)
            is SelectAllHolder -> vh.bindSelectAll(selectAllState)
            is AskAroundHolder -> vh.bindChecked()
        }
    }

    /**
     * selectionEnabled fills the removeAnonymous slot and selectionLocked fills removePublic. With
     * selection enabled, a profile that disallows anonymous questions is dimmed and cannot be
     * checked.
     */
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: BasicProfileIn) {
        (viewHolder as ProfileHolder).bindSelectable(item, selectionEnabled, selectionLocked)
    }

    /**
     * When enableSpecials is false, the ask-around, ask-followers and select-all rows are hidden
     * but the tags row is not; when true, each row shows only if its own flag allows.
     * askAroundEnabled is read at this point, so a later assignment to it takes effect here.
     */
    fun updateData(data: List<BasicProfileIn>, enableSpecials: Boolean) {
        counter.setVisible(ASK_AROUND_ITEM_POS, enableSpecials && askAroundEnabled)
        counter.setVisible(ASK_FOLLOWERS_ITEM_POS, enableSpecials && askFollowersEnabled)
        counter.setVisible(SELECT_ALL_ITEM_POS, enableSpecials)
        notifyDataSetChanged()

        submitList(data)
    }

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled

        notifyDataSetChanged()
    }

    /**
     * Changes only the stored flag and the ask-around visibility, so rows that are already bound
     * pick up the flag on their next bind.
     */
    fun setSelectionLocked(locked: Boolean) {
        this.selectionLocked = locked
        this.counter.setVisible(ASK_AROUND_ITEM_POS, askAroundEnabled && !locked)
    }

    fun setListener(listener: ProfilesListener?) {
        this.listener = listener
    }

    override fun isFriend(item: BasicProfileIn): Boolean {
        return listener?.isProfileFriend(item) ?: false
    }

    override fun canToggle(item: BasicProfileIn): Boolean {
        return listener?.canSelectProfile(item) ?: false
    }

    /**
     * The whole list is refreshed after the listener records the change, so every checkbox is read
     * again from isProfileFriend.
     */
    override fun onFriendChanged(item: BasicProfileIn, isFriend: Boolean) {
        listener?.onFriendCheckChanged(item, isFriend)
        notifyDataSetChanged()
    }

    override fun isAllSelected(): Boolean {
        return listener?.isAllSelected() ?: false
    }

    override fun onSelectAllClicked() {
        listener?.onSelectAllRequested()
    }

    fun setSelectAllState(selectAllState: Boolean) {
        this.selectAllState = selectAllState

        notifyDataSetChanged()
    }

    override fun isAskAroundChecked(): Boolean {
        return listener?.isAskAroundChecked() ?: false
    }

    override fun onAskAroundChanged(value: Boolean) {
        listener?.onAskAroundChanged(value)
    }

    override fun onAskFollowersChanged(value: Boolean) {
        listener?.onAskFollowersChanged(value)
    }

    /**
     * Only the tags row is refreshed, and TagsHolder passes the new list to its widget on that
     * bind.
     */
    fun setTags2(value: List<InterestGroup2>) {
        tags = value
        notifySpecialItemChanged(TAGS_ITEM_POS)
    }

    /**
     * Removes the first equal tag from a copy, then publishes the copy and notifies the listener.
     * A tag that is not in the list still triggers both.
     */
    override fun onTagRemoved(tag: InterestGroup2) {
        val nTags = tags.toMutableList()
        nTags.remove(tag)
        setTags2(nTags)

        listener?.onTagsChanged()
    }

    override fun onEditRequested() {
        listener?.onFooterClicked()
    }

    companion object {
        /**
         * The negative values name the special rows in setSpecialVisible and serve as their view
         * types, while NORMAL_ITEM_POS is the view type of every profile row.
         */
        private const val TAGS_ITEM_POS = -4
        private const val SELECT_ALL_ITEM_POS = -3
        private const val ASK_FOLLOWERS_ITEM_POS = -2
        private const val ASK_AROUND_ITEM_POS = -1
        private const val NORMAL_ITEM_POS = 1
    }

    interface ProfilesListener : AskFollowersHolder.AskFollowersListener {
        fun isAskAroundChecked(): Boolean
        fun isProfileFriend(it: BasicProfileIn): Boolean
        fun onFriendCheckChanged(it: BasicProfileIn, bool: Boolean)
        fun onSelectAllRequested()
        fun isAllSelected(): Boolean
        fun canSelectProfile(it: BasicProfileIn): Boolean
        fun onAskAroundChanged(enabled: Boolean)
        fun onTagsChanged()
        fun onFooterClicked()
    }
}
