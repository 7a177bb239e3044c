package cool.f3.ui.nearby.ask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FriendItemBinding
import app.ui.binding.SelectAllHeaderBinding
import app.ui.profiles.ProfileHolder
import app.ui.profiles.SelectAllHolder
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.db.entities.BasicProfileIn
import cool.f3.ui.common.recycler.SectionedAdapter

/**
 * The nearby people of the ask-nearby screen: a select-all row, when it is offered, above one checkable
 * row a profile (the askees screen's rows). What is checked, enabled and askable the listener decides.
 * The rows show no distance (the list holds profiles), and the fragment itself keeps the media cap: the
 * module's distance unit and cap are taken and not read.
 */
class AskNearbyAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    @Suppress("UNUSED_PARAMETER") settingsDistanceUnit: Preference<String>,
    @Suppress("UNUSED_PARAMETER") maxNewFollowingsPerMediaRequest: Preference<Int>
) : SectionedAdapter<BasicProfileIn>(), ProfileHolder.ProfileListener, SelectAllHolder.SelectAllListener {

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setSelectAll(enabled: Boolean) = setSpecialVisible(SELECT_ALL_ITEM, enabled)

    /**
     * Whether the adapter shows a row besides the profiles, which the screen leaves out of its count. The
     * paginator adds the loading row around this adapter, so here that row is the select-all one.
     */
    fun hasLoadingFooter() = counter.total > 0

    override fun areItemsTheSame(oldItem: BasicProfileIn, newItem: BasicProfileIn) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BasicProfileIn, newItem: BasicProfileIn) = oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SELECT_ALL_ITEM) SelectAllHolder(SelectAllHeaderBinding.inflate(inflater, parent, false), this)
        else ProfileHolder(FriendItemBinding.inflate(inflater, parent, false), picasso, "", this)

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        (holder as SelectAllHolder).bindSelectAll(true)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: BasicProfileIn) {
        (holder as ProfileHolder).bind(item)
        holder.itemView.alpha = if (listener?.isProfileEnabled(item) != false) 1f else 0.4f
    }

    override fun isFriend(it: BasicProfileIn) = listener?.isProfileSelected(it) == true

    override fun canToggle(it: BasicProfileIn) = listener?.canAskProfile(it) == true

    override fun onFriendChanged(item: BasicProfileIn, checked: Boolean) {
        listener?.onProfileChecked(item, checked)
    }

    override fun isAllSelected() = listener?.hasSelection() == true

    override fun onSelectAllClicked() {
        listener?.onSelectAllClick()
    }

    interface Listener {
        fun isProfileSelected(profile: BasicProfileIn): Boolean
        fun isProfileEnabled(profile: BasicProfileIn): Boolean
        fun canAskProfile(profile: BasicProfileIn): Boolean
        fun onProfileChecked(profile: BasicProfileIn, checked: Boolean)
        fun onSelectAllClick()
        fun hasSelection(): Boolean
    }

    companion object {
        private const val SELECT_ALL_ITEM = -1
    }
}
