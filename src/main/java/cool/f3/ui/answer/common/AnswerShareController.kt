package cool.f3.ui.answer.common

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import app.ui.binding.ShareMessageBinding
import cool.app.R
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.Participant
import cool.f3.repo.pagination.PagingState
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.answer.common.adapter.ShareAdapter
import cool.f3.ui.answer.common.adapter.UserAdapter
import com.trello.rxlifecycle4.components.support.RxFragment

/**
 * Drives a share sheet bound to ShareMessageBinding. The listener feeds participant results and
 * pagination state through the observers registered in init. The user toggles participants in the
 * followings list, and the send button hands the selected ids and an optional trimmed message back
 * to the listener. Selection lives only in selectedUserIds, which the adapter reads back through
 * isChecked.
 */
class AnswerShareController(
    private val fragment: RxFragment,
    private val listener: ShareListener,
    binding: ShareMessageBinding,
    picassoForAvatars: Picasso
) : KeyboardHeightProvider.KeyboardHeightListener, UserAdapter.OnUserActionListener, ShareAdapter.OnShareClickListener, Paginator.PaginatorCallbacks {

    private val shareOptionsAdapter: ShareAdapter
    private val binding: ShareMessageBinding
    /**
     * A set, so checking the same user twice keeps one entry; HashSet iteration order is
     * unspecified, so ids reach shareToUsers in no fixed order.
     */
    private val selectedUserIds = HashSet<String>()
    private var followingsAdapter: UserAdapter
    /**
     * Null until the user types, so a loadMore before any typing submits a null query.
     */
    private var searchText: String? = null

    private var paginator: Paginator? = null

    /**
     * Set by show(); while true, the share options row stays hidden even when nothing is selected.
     */
    private var shareOptionsHidden = false

    /**
     * Raised by loadMore and lowered only when a SUCCESS or ERROR result arrives; the paginator
     * reads it through isLoading while a page is pending.
     */
    private var isLoadingMore = false

    init {
        val inflater = LayoutInflater.from(fragment.context)
        this.shareOptionsAdapter = ShareAdapter(inflater, this)
        this.binding = binding
        // The search starts at the root view itself, since a View is also a ViewParent; the result
        // is null when no ViewPager encloses the sheet.
        val viewPager = findViewPager(binding.root)
        binding.root.setOnClickListener(this::onRootClick)
        // Touches on this view stop the pager from intercepting, so horizontal gestures there are
        // not taken as page swipes.
        binding.viewTouchStealer.setOnTouchListener { v, m -> this.onTouchDisallowIntercept(viewPager, v, m) }
        binding.btnSend.setOnClickListener(this::onSendClick)
        val inflater1 = LayoutInflater.from(fragment.context)
        this.followingsAdapter = UserAdapter(inflater1, picassoForAvatars, this)
        setupFollowingsList()
        setupShareOptions()
        // Observers are registered once here; show and hide only toggle visibility and never
        // re-register.
        listener.observeShareTargets(Observer { this.onResultsChanged(it) })
        listener.observePagination(Observer { this.onPaginationChanged(it) })
        binding.searchBar.setTextChangeFunction { s ->
            listener.onSearchTextChanged(s)
            // Kept so loadMore() can pass on the last typed query.
            searchText = s
        }
    }

    /**
     * Does nothing while paginator is null, which is only the case before setupFollowingsList has
     * run.
     */
    private fun setPaginationEnabled(enabled: Boolean) = paginator?.setHasMore(enabled)

    private fun setupFollowingsList() {
        val userList = this.binding.recyclerViewFollowings
        userList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling collapses the search bar.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.searchBar.collapse()
                }
            }
        })

        userList.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
        userList.adapter = this.followingsAdapter
        // Rows are redrawn through notifyDataSetChanged on every selection toggle, and with a null
        // animator no change animations run.
        userList.itemAnimator = null

        // The paginator drives page loading through the callbacks this class implements: loadMore,
        // isLoading and hasMorePages.
        paginator = Paginator.PaginatorBuilder(binding.recyclerViewFollowings, this)
            .setLoadingItemFactory(LoadingItemFactory())
            .setThreshold(5)
            .build()
    }

    private fun setupShareOptions() {
        val context = fragment.context
        // Without a context, for example when the fragment is detached, the row is left without
        // layout manager or adapter.
        if (context != null) {
            val recyclerViewShareOptions = this.binding.recyclerViewShareOptions
            recyclerViewShareOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val itemAnimator = DefaultItemAnimator()
            // Rebinding an item after a change then swaps its content in place instead of
            // cross-fading.
            itemAnimator.supportsChangeAnimations = false
            recyclerViewShareOptions.itemAnimator = itemAnimator
            recyclerViewShareOptions.adapter = this.shareOptionsAdapter
        }
    }

    // Walks up the view hierarchy to the nearest enclosing ViewPager, if any.
    private fun findViewPager(parent: ViewParent?): ViewPager? {
        // Example: root → FrameLayout → ViewPager returns the pager on the second step; walking
        // past the top gives null, and the safe cast keeps it null.
        return if (parent != null && parent !is ViewPager) {
            findViewPager(parent.parent)
        } else parent as? ViewPager
    }

    private fun onRootClick(view: View) {
        hide()
    }

    // Keeps the enclosing ViewPager from intercepting touches; the event itself is not consumed.
    private fun onTouchDisallowIntercept(viewPager: ViewPager?, view: View, motionEvent: MotionEvent): Boolean {
        viewPager?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    private fun onSendClick(view: View) {
        sendSelected()
    }

    private fun onResultsChanged(res: Resource<List<Participant>>) {
        // Missing data is treated as an empty list, so the adapter is cleared rather than keeping
        // stale rows.
        val items = res.data ?: ArrayList<Participant>()
        when (res.status) {
            ResourceStatus.SUCCESS -> {
                this.isLoadingMore = false
                this.followingsAdapter.submitList(items)
                this.updateVisibility(items.isEmpty())
                // An empty page turns pagination off and any non-empty page turns it on; for
                // example, 20 results give setHasMore(true).
                this.setPaginationEnabled(items.isNotEmpty())
            }
            ResourceStatus.ERROR -> {
                this.isLoadingMore = false
                this.followingsAdapter.submitList(items)
                this.setPaginationEnabled(false)
            }
            else -> {
            }
        }
    }

    private fun onPaginationChanged(pagingState: PagingState?) {
        // Any non-null state rebinds every row of the followings list.
        if (pagingState != null) {
            this.followingsAdapter.notifyDataSetChanged()
        }
    }

    private fun updateVisibility(isEmpty: Boolean) {
        // The list and search bar give way to the empty view only when results are empty and the
        // search bar reports collapsed.
        val emptyAndClosed = isEmpty && !this.binding.searchBar.isExpanded
        this.binding.recyclerViewFollowings.visibility = if (emptyAndClosed) View.GONE else View.VISIBLE
        this.binding.searchBar.visibility = if (emptyAndClosed) View.GONE else View.VISIBLE
        this.binding.emptyView.visibility = if (emptyAndClosed) View.VISIBLE else View.GONE
    }

    private fun sendSelected() {
        // The text is trimmed before it goes to StringUtils.nullIfEmpty; a null Editable skips
        // both steps and gives null, and "  hi " is passed on as "hi".
        val message = this.binding.editTextMessage.text?.toString()?.trim()?.let { StringUtils.nullIfEmpty(it) }
        KeyboardUtils.hideKeyboard(this.binding.editTextMessage)
        this.binding.searchBar.collapse()
        // Selection and message are left as they are here; clearSelection resets them.
        this.listener.shareToUsers(this.selectedUserIds.toList(), message)
    }

    private fun refreshSendState() {
        // Rebinds every row so the check marks follow selectedUserIds.
        this.followingsAdapter.notifyDataSetChanged()
        val isEmpty = this.selectedUserIds.isEmpty()
        // Example: with 2 users selected, the options row is gone, the send bar is visible and the
        // button reads send_separately; with 1 it reads send; with 0 the send bar is gone and the
        // options row returns unless show() hid it.
        this.binding.recyclerViewShareOptions.visibility = if (!isEmpty || this.shareOptionsHidden) View.GONE else View.VISIBLE
        this.binding.layoutSendMessage.visibility = if (isEmpty) View.GONE else View.VISIBLE
        this.binding.btnSend.setText(if (this.selectedUserIds.size > 1) R.string.send_separately else R.string.send)
    }

    fun show(shareOptionsHidden: Boolean, isNarrowPrivate: Boolean) {
        val context = fragment.context
        if (context != null) {
            // The option list is rebuilt on each show, so isNarrowPrivate takes effect every time
            // the sheet opens.
            this.shareOptionsAdapter.submitList(ShareFunctions.shareOptions(context, isNarrowPrivate))
        }

        this.shareOptionsHidden = shareOptionsHidden

        // Same rule as refreshSendState, so a reopened sheet matches the selection kept from
        // before.
        this.binding.recyclerViewShareOptions.visibility = if (this.selectedUserIds.isEmpty() && !this.shareOptionsHidden) View.VISIBLE else View.GONE
        this.binding.root.visibility = View.VISIBLE
        this.binding.recyclerViewShareOptions.u1(0)
        listener.onShown()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Boolean) {
        // The bottom spacer takes the keyboard height, which keeps the input above the keyboard;
        // orientation is not used.
        val layoutParams = this.binding.viewBottomMargin.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height
            this.binding.viewBottomMargin.layoutParams = layoutParams
        }
    }

    override fun loadMore() {
        // Set before the request, so isLoading already reports true if the paginator asks again
        // before results return.
        isLoadingMore = true
        // Re-submits the last search text; the next page comes back through onResultsChanged.
        listener.onSearchSubmitted(searchText)
    }

    override fun isLoading(): Boolean {
        return isLoadingMore
    }

    /**
     * Called by UserAdapter on each toggle; removing an id that is absent leaves the set
     * unchanged.
     */
    override fun onCheckedChange(userId: String, checked: Boolean) {
        if (checked) {
            this.selectedUserIds.add(userId)
        } else {
            this.selectedUserIds.remove(userId)
        }

        refreshSendState()
    }

    override fun isChecked(userId: String): Boolean {
        return this.selectedUserIds.contains(userId)
    }

    override fun onPositionClicked(position: Int) {
        // Forwards the tapped share option position unchanged.
        listener.onShareCountChanged(position)
    }

    override fun hasMorePages(): Boolean {
        return listener.hasMoreItems()
    }

    /**
     * Clearing the selection, message and search text before refreshing restores the layout for no
     * selection.
     */
    fun clearSelection() {
        this.selectedUserIds.clear()
        this.binding.editTextMessage.setText(null)
        this.binding.searchBar.clear()
        this.refreshSendState()
    }

    /**
     * Also reached by tapping the root view; the selection is kept, so a later show() restores it.
     */
    fun hide() {
        this.binding.root.visibility = View.GONE
        listener.onDismissed()
    }

    fun isShowing(): Boolean {
        // True only after show() and before hide(), which are the only calls here that set the
        // root's visibility.
        return this.binding.root.visibility == View.VISIBLE
    }

    /**
     * Implemented by the host: it supplies results and paging state and receives send, search,
     * share-option and visibility events.
     */
    interface ShareListener {
        fun observePagination(liveData: Observer<PagingState>)
        fun shareToUsers(userIds: List<String>, message: String?)
        fun isSharingAllowed(): Boolean
        fun hasMoreItems(): Boolean
        fun onShareCountChanged(position: Int)
        fun onSearchTextChanged(query: String?)
        fun onDismissed()
        fun onShown()
        fun onSearchSubmitted(query: String?)
        fun observeShareTargets(observer: Observer<Resource<List<Participant>>>)
    }

    /**
     * Builds the footer row the paginator shows while a page loads; binding does nothing because
     * the row has no data.
     */
    class LoadingItemFactory : PageItemFactory {
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return LoadingViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.list_item_loading, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) = Unit

        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
