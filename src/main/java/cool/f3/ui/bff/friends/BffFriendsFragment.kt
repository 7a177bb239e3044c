/*
 * Shows a two-column grid of BFF friend requests that the user can open, accept, dismiss or
 * unlock, and keeps a stored request summary in step with those actions. The view model supplies
 * the list, pagination state and unlock counts through LiveData, and the fragment reshapes the
 * layout whenever a non-loading result arrives or the plus state turns to unlocked. Accept and
 * dismiss results push the profile id into a relay, and each distinct id lowers the stored total
 * by one. Motivator items from a shared subject are handled against the loaded list, or parked in
 * a pending slot until the list first arrives.
 */
package cool.f3.ui.bff.friends

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.data.share.ShareFunctions
import cool.f3.data.user.features.UserFeaturesFunctions
import app.ui.binding.FriendsBinding as FragmentBffFriendsBinding
import cool.app.db.pojo.BffFriend
import cool.f3.ui.boomsnackbar.BoomSnackbar
import cool.f3.ui.boomsnackbar.MotivatorItem
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.app.utils.ScreenUtils
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import cool.app.utils.toInt
import cool.app.vo.ResourceStatus
import app.recycler.EndlessScrollListener
import app.recycler.SelectionListener
import cool.app.utils.createShareIntent
import cool.f3.ui.bff.friends.adapter.viewholder.BffDisclaimerViewHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the adapter's selection, item and disclaimer listener and as the pull-to-refresh
 * listener, so all list callbacks land here.
 */
class BffFriendsFragment : ViewModelActivity<BffFriendRequestsFragmentViewModel>(R.layout.fragment_bff_friends), SelectionListener, BffDisclaimerViewHolder.Listener, SwipeRefreshLayout.OnRefreshListener {
    private val viewBinding by viewBinding(FragmentBffFriendsBinding::bind)
    override val viewModelClass: Class<BffFriendRequestsFragmentViewModel>
        get() = BffFriendRequestsFragmentViewModel::class.java


    /**
     * Receives ids only from successful accepts and dismisses; a PublishSubject keeps no value, so
     * ids pushed while nothing is subscribed are dropped.
     */
    private val queryRelay = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

    /**
     * Starts true so the first resume forces a reload; cleared once any non-loading result is
     * shown.
     */
    private var needsReload = true
    /**
     * Set by pull-to-refresh so the next successful result rewrites the stored request total.
     */
    private var refreshRequested = false
    /**
     * Set when the plus state changes to unlocked, so the next resume forces a reload; reset right
     * after that reload is requested.
     */
    private var unlockedRecently = false
    /**
     * Holds a motivator item that arrived before the list had items; it is consumed by
     * processPendingAction.
     */
    private var pendingAction: MotivatorItem? = null

    @Inject
    lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    @Inject
    lateinit var bffMatchFlyoutNotification: BoomSnackbar

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject
    lateinit var bffFriendRequestSummary: Preference<BffFriendRequestsSummary>

    @Inject
    lateinit var bffLocalActionSubject: BehaviorSubject<MotivatorItem>

    @Inject @Named("featureBffUnlockEnabled")
    lateinit var featureBffUnlockEnabled: Preference<Boolean>

    @Inject
    @Named("userId") lateinit var pendingUserIdPreference: Preference<String>

    private var paginationHelper: Paginator? = null
    private lateinit var bffFriendsAdapter: BffFriendsAdapter
    /**
     * Created on first use, so the listener is built only when the locked layout is first applied.
     */
    private val lazyPaddingHelper = lazy { EndlessScrollListener(12, navigationController) }
    /**
     * The local isVisible is true when the user is unlocked, and the adapter header is shown only
     * in the opposite case. The listener is always detached first, so repeated calls never attach
     * it twice, and it is attached again only while locked.
     */
    private fun applyUnlockLayout() {
        val isVisible = userFeaturesFunctions.isUnlocked()

        bffFriendsAdapter.setVisible(!isVisible)
        lazyPaddingHelper.value.detach(viewBinding.recyclerViewBffFriends)


        if (!isVisible) {
            // For example, with 1080px width and a 48px margin, (1080 - 144) / 2.96 gives about
            // 316px.
            lazyPaddingHelper.value.attach(viewBinding.recyclerViewBffFriends)
            // Roughly the width of one column, derived from the screen width minus three 16dp margins
            lazyPaddingHelper.value.setScrollDistance(((resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.margin_16dp) * 3) / 2.96).toInt())
        }

        // Locked layouts get 70dp bottom padding and unlocked ones 8dp.
        val padding = when {
            isVisible -> R.dimen.padding_8dp
            else -> R.dimen.padding_70dp
        }

        with(viewBinding.recyclerViewBffFriends) r@{
            // Only the bottom padding changes; the other three sides keep their current values.
            setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this@BffFriendsFragment.resources.getDimensionPixelSize(padding))
        }
    }

    /**
     * The adapter starts with its header hidden. Unlock-state changes are observed from creation,
     * not from the view, so a change while no view exists still sets the reload flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // The unlock feature flag is read once here, so the adapter does not see later changes to
        // it.
        bffFriendsAdapter = BffFriendsAdapter(layoutInflater, featureBffUnlockEnabled.get(), picassoForAvatars).apply {
            setVisible(false)
            listener = this@BffFriendsFragment
            disclaimerListener = this@BffFriendsFragment
        }

        observeUnlockState()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // A new subscription is made on every resume, and distinctUntilChanged works per
        // subscription, so the same id twice in a row lowers the total only once within it.
        queryRelay.compose(bindToLifecycle())
                .distinctUntilChanged()
                .subscribe({
                    updateRequestCount(true)
                }, ErrorLogger)

        observeLocalActions()
        // The reload is forced on the first resume and right after an unlock; otherwise the view
        // model may serve its existing data.
        viewModel.refreshBffLikedMe(needsReload || unlockedRecently)

        if (unlockedRecently) {
            unlockedRecently = false
        }

        // Removing earlier observers first stops each resume from adding another observer of the
        // counts.
        viewModel.unlockCounts.removeObservers(this)
        viewModel.unlockCounts.observe(this) { counts ->
            bffFriendsAdapter.unlockCounts = counts!!
        }

        // Opening this screen clears pending unseen-likes notifications.
        androidNotificationsFunctions.cancelNotifications(AndroidNotificationsFunctions.NotificationType.UNSEEN_LIKES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black_rtl)
        // The recycler must have its layout manager and adapter before the paginator is built on
        // it. The count update with false rewrites the stored total unchanged, and refreshSummary
        // zeroes the unseen count.
        setupRecycler()
        setupPagination()
        updateRequestCount(minusOne = false)
        refreshSummary()

        // Loading and null results are ignored, so the list and refresh spinner keep their state
        // until real data or an error arrives.
        viewModel.friendsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource == null || resource.status == ResourceStatus.LOADING) {
                return@observe
            }

            applyUnlockLayout()
            needsReload = false

            val isEmpty = resource.data.isNullOrEmpty()
            bffFriendsAdapter.submitList(resource.data ?: emptyList())
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            // An empty result stops pagination; a paginator result observed below can set it
            // again.
            paginationHelper?.setHasMore(!isEmpty)

            viewBinding.containerEmptyLikedMe.visibility = if (isEmpty) View.VISIBLE else View.GONE

            // An empty list also hides the header, overriding what applyUnlockLayout just set.
            if (isEmpty) {
                bffFriendsAdapter.setVisible(false)
            }

            // Only a success finishes a pull-to-refresh; an error leaves the flag set for the next
            // success.
            if (refreshRequested && resource.status == ResourceStatus.SUCCESS) {
                refreshRequested = false
                updateRequestCount(minusOne = false)
            }

            // Runs after the new list is submitted, so a parked motivator action can find its user
            // in the adapter.
            processPendingAction()
        }

        // Keeps the paginator's has-more flag in step with page loads, which can differ from the
        // empty check above.
        viewModel.friendsPaginator.results.observe(viewLifecycleOwner) {
            if (it != null) {
                paginationHelper?.setHasMore(it.hasMore)
            }
        }
    }

    /**
     * The toolbar home button acts as back; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Forces a reload and marks the refresh so its success rewrites the stored total.
     */
    override fun onRefresh() {
        refreshRequested = true
        viewModel.refreshBffLikedMe(true)
    }

    /**
     * Disclaimer taps, its link and the plus button all lead to navigateToLikedMe.
     */
    override fun onDisclaimerClicked() {
        navigateToLikedMe()
    }

    override fun onDisclaimerLinkClick() {
        onDisclaimerClicked()
    }

    override fun onGetF3PlusClick() {
        navigateToLikedMe()
    }

    /**
     * Shares the link that unlocks a request when a friend opens it.
     */
    override fun onShareClick() {
        // The share URL is built from the stored user id.
        startActivity(createShareIntent(shareFunctions.getBffShareUrl(shareFunctions.userId.get())))
    }

    override fun onShareToSnapchatClick() {
        shareFunctions.shareBffToSnapchat(view, requireContext())
    }

    /**
     * Items without a profile are ignored. An unseen item has its locked entry deleted before the
     * profile opens.
     */
    override fun onBffFriendClick(bffFriend: BffFriend) {
        val profile = bffFriend.profile ?: return

        if (!bffFriend.seen) {
            viewModel.deleteLockedUser(profile.id)
        }

        navigationController.openBffProfileWithTab(
                bffId = profile.id,
                canBeClosed = true
        )
    }

    /**
     * Unlike handleAction, these direct taps pass no hidden user id.
     */
    override fun onBffFriendDismiss(bffFriend: BffFriend) {
        val profile = bffFriend.profile!!
        removeFriendRequest(profile.id, profile.photoUrl, null)
    }

    override fun onBffFriendAccept(bffFriend: BffFriend) {
        val profile = bffFriend.profile!!
        acceptFriendRequest(profile.id, null)
    }

    /**
     * With the unlock feature off, every locked tap goes to the plus purchase screen.
     */
    override fun onSelected(lockedUserId: String) {
        if (featureBffUnlockEnabled.get()) {
            handleLockedUser(lockedUserId)
        } else {
            navigateToLikedMe()
        }
    }

    /**
     * Nothing happens until unlock counts have loaded; an available count of 0 or less shows the
     * dialog.
     */
    private fun handleLockedUser(userId: String) {
        val summary = viewModel.unlockCounts.value ?: return
        if (summary.availableCount > 0) {
            unlockUser(userId)
        } else {
            showLikedMeDialog()
        }
    }

    /**
     * The dialog is given both the available and the total unlock counts.
     */
    private fun showLikedMeDialog() {
        val fm = findFragmentManager() ?: return

        val summary = viewModel.unlockCounts.value ?: return

        UnlockDisclaimerDialog.newInstance(summary.availableCount, summary.totalCount).show(fm, null)
    }

    /**
     * Each call adds an observer on the LiveData the view model returns; the loading overlay is
     * shown only while the status is LOADING.
     */
    private fun unlockUser(userId: String) {
        val liveData = viewModel.fetchUnlockedProfile(userId)

        liveData.observe(viewLifecycleOwner) { resource ->
            viewBinding.layoutLoading.root.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            when (resource.status) {
                ResourceStatus.SUCCESS -> resource.data?.let {
                    navigationController.openUnlockedBffProfile(it, userId)
                }
                ResourceStatus.ERROR -> resource.throwable?.let {
                    errorFunctions.showError(view, it)
                }
                else -> Unit
            }
        }
    }

    /**
     * Feeds the relay that lowers the stored request total.
     */
    private fun submitQuery(profileId: String) {
        queryRelay.onNext(profileId)
    }

    /**
     * On success the id goes to the relay; an error is shown against the fragment's view.
     */
    private fun acceptFriendRequest(userId: String, hiddenMotivatorUserId: String?) {
        val liveData = viewModel.unlockFriend(userId, hiddenMotivatorUserId)

        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> submitQuery(userId)
                ResourceStatus.ERROR -> errorFunctions.showError(view, resource.throwable!!)
                else -> Unit
            }
        }
    }

    /**
     * A successful dismiss also shows the flyout snackbar with the given image, which may be null.
     */
    private fun removeFriendRequest(userId: String, userImage: String?, userToShowAfterInRequests: String?) {
        val liveData = viewModel.dismissFriendRequest(userId, userToShowAfterInRequests)

        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    submitQuery(userId)
                    bffMatchFlyoutNotification.show(userId, userImage)
                }
                ResourceStatus.ERROR -> errorFunctions.showError(view, resource.throwable!!)
                else -> Unit
            }
        }
    }

    /**
     * The preference observable emits its current value on subscription, and skip(1) drops it, so
     * only later changes count. When no view exists only the flag is set, and the next resume
     * reloads.
     */
    @SuppressLint("CheckResult")
    private fun observeUnlockState() {
        userFeaturesFunctions.userFeaturePlusState
            .asObservable()
            .distinctUntilChanged()
            .skip(1L)
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (state == "unlocked") {
                    unlockedRecently = true
                    if (view != null) applyUnlockLayout()
                }
            }, ErrorLogger)
    }

    /**
     * The BehaviorSubject replays its latest item to each new subscriber; writing the empty item
     * back right away means each real item is handled once, and the filter drops the empty items.
     */
    @SuppressLint("CheckResult")
    private fun observeLocalActions() {
        bffLocalActionSubject
            .compose(bindToLifecycle())
            .filter { it != MotivatorItem.EmptyMotivatorItem }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .flatMapCompletable { item ->
                io.reactivex.rxjava3.core.Completable.fromAction {
                    bffLocalActionSubject.onNext(MotivatorItem.EmptyMotivatorItem)

                    if (item is MotivatorItem.UserMotivatorItem) {
                        val currentList = bffFriendsAdapter.getCurrentItems()
                        // Defer the action until the list has been loaded
                        if (currentList.isNullOrEmpty()) {
                            pendingAction = item
                        } else {
                            handleAction(item)
                        }
                    }
                }
            }
            .subscribe(::noop, ErrorLogger)
    }

    /**
     * Asks the view model to load requests and zeroes the stored unseen count, keeping the total.
     */
    private fun refreshSummary() {
        viewModel.loadRequests()

        with (bffFriendRequestSummary) {
            get().let {
                set(it.copy(unseenRequestsCount = 0))
            }
        }
    }

    /**
     * The match is the last list item whose userId equals the motivator's user id or its hidden
     * id. A hidden-avatar item dismisses, preferring the listed photo over the motivator's avatar;
     * an avatar item accepts; with no match nothing happens.
     */
    private fun handleAction(item: MotivatorItem.UserMotivatorItem) {
        val simpleUser = item as? MotivatorItem.ProfileMotivatorItem
        val pendingId = simpleUser?.getHiddenUserId()
        val userAvatarUrl = simpleUser?.getAvatarUrl()

        val existingUser = bffFriendsAdapter.getCurrentItems()?.lastOrNull {
            it.userId == item.getUserId() || (pendingId != null && it.userId == pendingId)
        }

        if (existingUser != null && item is MotivatorItem.HiddenAvatarMotivatorItem) {
            val userId = item.getUserId()

            val avatarToUse = existingUser.profile?.photoUrl ?: userAvatarUrl
            removeFriendRequest(userId, avatarToUse, pendingId)
        } else if (existingUser != null && item is MotivatorItem.AvatarMotivatorItem) {
            val userId = item.getUserId()

            acceptFriendRequest(userId, pendingId)
        } else if (existingUser != null && item is MotivatorItem.SimpleUserMotivatorItem) {
            // Nothing to do for plain user items
        }
    }

    /**
     * The slot is replaced with the empty item before handling, so a later list emission does not
     * run the same action again.
     */
    private fun processPendingAction() {
        (pendingAction as? MotivatorItem.UserMotivatorItem)?.let {
            pendingAction = MotivatorItem.EmptyMotivatorItem
            handleAction(it)
        }
    }

    /**
     * The grid has two columns, and position 0 spans both only while the adapter header is
     * visible.
     */
    private fun setupRecycler() {
        viewBinding.recyclerViewBffFriends.apply bffFriendsList@{
            layoutManager = GridLayoutManager(this@bffFriendsList.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when {
                            position == 0 && bffFriendsAdapter.isVisible() -> 2
                            else -> 1
                        }
                    }
                }
            }
            itemAnimator = null
            adapter = bffFriendsAdapter

            // The decoration reads the recycler's resources and layout direction once, when it is
            // created.
            addItemDecoration(GridSpacingDecoration(this))
        }

        viewBinding.swipeToRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * The threshold of 5 is passed to the paginator builder along with a factory for the loading
     * row.
     */
    private fun setupPagination() {
        paginationHelper = Paginator.PaginatorBuilder(
                viewBinding.recyclerViewBffFriends,
                viewModel.friendsPaginator
        )
            .setLoadingItemFactory(LoadingItemFactory())
            .setThreshold(5)
            .build()
    }

    /**
     * Records the analytics event before opening the yearly plus screen.
     */
    private fun navigateToLikedMe() {
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.getF3PlusClicked("BFFFriends"))
        navigationController.openYearlyPlus()
    }

    override fun getToolbar(): Toolbar = viewBinding.toolbar

    private fun noop() {}

    /**
     * Rewrites the stored summary with only the total changed; for example, a total of 7 becomes 6
     * when minusOne is true and stays 7 otherwise.
     */
    private fun updateRequestCount(minusOne: Boolean) {
        with (bffFriendRequestSummary) {
            get().let {
                val newValue = if (minusOne) {
                    it.totalRequestsCount - 1
                } else {
                    it.totalRequestsCount
                }

                set(it.copy(totalRequestsCount = newValue))
            }
        }
    }

    /**
     * Supplies the paginator's loading row; binding does nothing because the row has no data.
     */
    class LoadingItemFactory : PageItemFactory {
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        }

        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    // Splits the lateral padding between the two columns, mirrored for right-to-left layouts
    inner class GridSpacingDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {
        /**
         * Half of the lateral padding, given to one side of each grid item.
         */
        private val lateralSpacing = view.resources.getDimensionPixelSize(R.dimen.bff_friends_recycler_lateral_half_padding)
        private val orderToAnalyze = ScreenUtils.isRtl(view.context)

        /**
         * The header at position 0 gets no offset while visible. Parity is compared with the
         * header flag, so when the header takes position 0 the parity that receives left spacing
         * flips, and each column keeps the same side. In right-to-left layouts xor swaps left and
         * right.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            if (position > 0 || !bffFriendsAdapter.isVisible()) {
                val itemOrder = position % 2 == bffFriendsAdapter.isVisible().toInt()

                if (itemOrder xor orderToAnalyze) {
                    outRect.left = lateralSpacing
                } else {
                    outRect.right = lateralSpacing
                }
            }
        }
    }
}
