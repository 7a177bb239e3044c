/*
 * Shows the user's chats as a paged vertical list, with a horizontal strip of matched friends
 * above it. Each resume calls observeChats, which asks the view model for a paged chat list and
 * feeds it to localAdapter. pagingStateListener then stops the swipe spinner, scrolls to the top
 * and switches between the list and the empty message. The matched strip starts as null
 * placeholders and is filled from getBffMatchedFriends, padded by addPlaceholders. Scrolling near
 * its end asks for more through loadMatchedPage, gated by isLoadingMore and isListEmpty. Listeners
 * added in onViewCreated or onResume are removed in onDestroyView or onPause.
 */
package cool.f3.ui.chat.list

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.data.chat.TypingTracker
import app.ui.binding.MatchedFriendsBinding
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.db.pojo.BffFriend
import cool.app.db.pojo.ChatFull
import cool.f3.ui.bff.matched.MatchedAdapter
import cool.f3.ui.bff.matched.MatchedCallbacks
import cool.f3.ui.chat.list.adapter.ChatListAdapter
import cool.f3.ui.chat.list.adapter.ChatListListener
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.Refreshable
import cool.f3.ui.common.ViewModelActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cool.app.utils.getColumnCount
import cool.app.utils.getResourceFloat
import cool.f3.utils.rx.ErrorConsumer
import cool.app.utils.showTitleDialog
import cool.app.utils.toInt
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt

class ChatsListFragment : ViewModelActivity<ChatsListFragmentViewModel>(), ChatListListener, TypingTracker.TypingListener,
        SwipeRefreshLayout.OnRefreshListener, Refreshable, MatchedCallbacks {


    @Inject
    lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var localAdapter: ChatListAdapter

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var typingTracker: TypingTracker

    @Inject
    lateinit var bffRequestsSummary: Preference<BffFriendRequestsSummary>

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("unseenChatsCount")
    lateinit var unseenChatsCount: Preference<Int>

    @Inject @Named("unseenBffCount")
    lateinit var unseenBffCount: Preference<Int>

    @Inject @Named("unseenBffCountOld")
    lateinit var unseenBffCountOld: Preference<Int>

    /**
     * The previous load state, kept so the listener can tell when a refresh has just finished.
     */
    private var pagingState: CombinedLoadStates? = null

    override val viewModelClass = ChatsListFragmentViewModel::class.java

    private val binding by viewBinding(MatchedFriendsBinding::bind)

    /**
     * Stops the spinner and jumps to the top only on a refresh going from Loading to NotLoading,
     * so appends never scroll the list. The empty message needs all three: refresh finished, end
     * of pagination reached and zero items. For example, zero items while still loading keeps the
     * list shown.
     */
    private val pagingStateListener: (CombinedLoadStates) -> Unit = { state ->
        if (pagingState?.refresh == LoadState.Loading && state.refresh is LoadState.NotLoading) {
            binding.swipeToRefreshLayout.isRefreshing = false
            binding.recyclerView.scrollToPosition(0)
        }
        if (state.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && localAdapter.itemCount < 1) {
            showMatchedState(true)
        } else {
            showMatchedState(false)
        }
        pagingState = state
    }

    /**
     * Created in onCreate because it needs layoutInflater and the column count, and it must exist
     * before onViewCreated submits placeholders to it.
     */
    private lateinit var adapter: MatchedAdapter

    private val matchedColumnCount by lazy {
        resources.getColumnCount(R.dimen.bff_friends_matched_desired_number_of_items, R.dimen.bff_friends_recycler_lateral_padding)
    }

    /**
     * A float read from the desired-number-of-items dimen; it is rounded and used as a placeholder
     * count, not as a pixel width.
     */
    private val matchedItemWidth by lazy {
        resources.getResourceFloat(R.dimen.bff_friends_matched_desired_number_of_items)
    }

    /**
     * Set when a page request returns a count of 0, which stops scroll paging until resetScroll
     * clears it.
     */
    private var isListEmpty = false
    /**
     * Set when a page request is issued and cleared when a count above 0 arrives or on
     * resetScroll, so one scroll position cannot fire overlapping requests.
     */
    private var isLoadingMore = false

    /**
     * Holds the current chat source so observeChats can detach it before attaching a new one;
     * otherwise each resume would stack another observer submitting data.
     */
    private var chatsLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MatchedAdapter(layoutInflater, picassoForAvatars, matchedColumnCount, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chats_list, container, false)
    }

    /**
     * True only until the first observeChats, which forces a fresh chat list on the first load.
     */
    private var initialLoad = true

    /**
     * Set by a swipe refresh of the matched friends; resets their paging once new data arrives
     */
    private var refreshRequested = false
    /**
     * True at start and after onMoreClicked; the next onResume turns it into one forced badge
     * refresh, then clears it.
     */
    private var refreshOnResume = true

    /**
     * Scrolls to the top when items are inserted or removed at position 0, so a chat moving to the
     * head of the list stays in view.
     */
    private val recyclerDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }
    }

    override fun onDestroyView() {
        // Both were added in onViewCreated and capture binding, so they are removed with the view
        // and added again with the next one.
        localAdapter.unregisterAdapterDataObserver(recyclerDataObserver)
        localAdapter.removeLoadStateListener(pagingStateListener)

        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with the add in onResume, so typing updates arrive only while resumed.
        typingTracker.listeners.remove(this)

        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Copies the current unseen count into the old count on every resume.
        unseenBffCountOld.set(unseenBffCount.get())
        // The badge state is forced when refreshOnResume is set or the stored summary is dirty;
        // clearing the flag next makes this happen once.
        viewModel.setBffRequestsBadgeState(refreshOnResume || bffRequestsSummary.get().isDirty)
        refreshOnResume = false

        // Runs on every resume; observeChats itself decides whether to request fresh data.
        observeChats()

        typingTracker.listeners.add(this)

        // Opening this screen dismisses any pending unseen-match notifications.
        androidNotificationsFunctions.cancelNotifications(AndroidNotificationsFunctions.NotificationType.UNSEEN_MATCHES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        localAdapter.registerAdapterDataObserver(recyclerDataObserver)

        setupChatList()

        binding.swipeToRefreshLayout.setOnRefreshListener(this)
        localAdapter.listener = this
        localAdapter.addLoadStateListener(pagingStateListener)

        setupMatchedHeight()

        // Only non-dirty summaries reach the adapter; bindToLifecycle ends the subscription with
        // the lifecycle.
        bffRequestsSummary.asObservable()
                .compose(bindToLifecycle())
                .filter { !it.isDirty }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            adapter.setBff(it)
                        },
                        { it.printStackTrace() }
                )

        // Called before observing so the null placeholders show until the first result arrives.
        setupMatchedList()
        // SUCCESS and ERROR are handled the same way: available data, or an empty list, is padded,
        // submitted and the matched spinner is stopped. resetRefreshIfNeeded runs for every
        // non-null result, including loading ones.
        viewModel.getBffMatchedFriends().observe(viewLifecycleOwner, { result ->
            if (result != null) {
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        val items = result.data.orEmpty()
                        val paddedItems = addPlaceholders(items, binding.matchedFriendsRecycler, matchedItemWidth)
                        adapter.submitList(paddedItems)
                        binding.swipeToRefreshMatched.isRefreshing = false
                    }
                    ResourceStatus.ERROR -> {
                        val items = result.data.orEmpty()
                        val paddedItems = addPlaceholders(items, binding.matchedFriendsRecycler, matchedItemWidth)
                        adapter.submitList(paddedItems)
                        binding.swipeToRefreshMatched.isRefreshing = false
                    }
                    else -> Unit
                }

                resetRefreshIfNeeded()
            }
        })
    }

    override fun onRequestsClicked() {
        navigationController.openChatRequests()
    }

    override fun onItemLongClick(chat: ChatFull) {
        context?.let { context ->
            val notificationsEnabled = chat.notificationsEnabled
            // The menu differs by mute state, but onChatOptionSelected maps positions the same way
            // for both arrays.
            val options = if (notificationsEnabled) {
                R.array.chat_options_notifications_enabled
            } else {
                R.array.chat_options_notifications_disabled
            }

            AlertDialog.Builder(context)
                    .setTitle(R.string.select_an_action)
                    .setItems(options) { di, i ->
                        onChatOptionSelected(chat, notificationsEnabled, di, i)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    private fun onChatOptionSelected(chat: ChatFull, notificationsEnabled: Boolean, di: DialogInterface, i: Int) {
        // Position 0 deletes, 1 clears history and 2 passes the current notificationsEnabled flag
        // as the muted argument; any other position only dismisses the dialog.
        when (i) {
            0 -> confirmDeleteChat(chat.id)
            1 -> confirmClearHistory(chat.id)
            2 -> setChatMuted(chat.id, notificationsEnabled)
        }

        di.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTypingChanged(chatId: String, typing: Boolean) {
        // Ignores chatId and typing and redraws the whole list; rows read the state back through
        // isTyping.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Refreshes only while a view exists, since the adapter is bound to it.
        if (view != null) {
            localAdapter.refresh()
        }
    }

    override fun onProfileOpened(profile: BasicProfileWithFeedItem2) {
        navigationController.openProfile(profile.id)
    }

    override fun onFriendSelected(profile: BasicProfileWithFeedItem2) {
        viewModel.removeMatchedFriend(profile.id)
    }

    override fun onRetry() {
        // Scrolls to the top only while resumed.
        if (isResumed) binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onMoreClicked() {
        refreshOnResume = true
        navigationController.openFriends()
    }

    private fun setupChatList() {
        with(binding.recyclerView) {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ChatsListFragment.context, RecyclerView.VERTICAL, false)
            adapter = localAdapter
            // With no item animator, paged updates and full redraws on typing changes apply
            // without animation.
            itemAnimator = null
        }
    }

    /**
     * Sizes the matched strip from a freshly measured item: its measured height plus 13dp
     * converted to pixels. For example, a 120px item at density 2 gives 120 + 26 = 146px.
     */
    private fun setupMatchedHeight() {
        binding.swipeToRefreshMatched.setOnRefreshListener {
            refreshMatched()
        }

        val viewStub = layoutInflater.inflate(R.layout.list_item_bff_matched_friend, null)
        viewStub.measure(
                View.MeasureSpec.makeMeasureSpec(
                        resources.getColumnCount(R.dimen.bff_friends_matched_desired_number_of_items, R.dimen.bff_friends_recycler_lateral_padding),
                        View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED)
        )

        val swipeLayout = binding.swipeToRefreshMatched
        val layoutParams = swipeLayout.layoutParams

        layoutParams?.height = viewStub.measuredHeight +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
    }

    /**
     * Does not stop the spinner itself; the next SUCCESS or ERROR does. The flag makes that result
     * reset the scroll state.
     */
    private fun refreshMatched() {
        viewModel.setBffRequestsBadgeState(true)
        refreshRequested = true
    }

    private fun setupMatchedList() {
        // Rounds the desired count, so 3.5 gives 4 null placeholders.
        val count = matchedItemWidth.roundToInt()
        val list = ArrayList<BffFriend?>(count)
        repeat(count) {
            list.add(null)
        }

        adapter.submitList(list)

        with(binding.matchedFriendsRecycler) {
            adapter = this@ChatsListFragment.adapter
            layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.HORIZONTAL, false
            )
            observeMatchedScroll()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeMatchedScroll() {
        // startWithItem runs one check before any real scroll, and DROP discards events the chain
        // cannot keep up with. A passing event takes adapter.itemCount as the offset and requests
        // a page of 25 on the main thread.
        binding.matchedFriendsRecycler.scrollEvents()
            .compose(bindToLifecycle())
            .toFlowable(BackpressureStrategy.DROP)
            .startWithItem(RecyclerViewScrollEvent(binding.matchedFriendsRecycler, 0, 0))
            .filter { !isLoadingMore && !isListEmpty }
            .map { binding.matchedFriendsRecycler.layoutManager!! }
            .filter { manager ->
                val linearLayoutManager = manager as LinearLayoutManager
                // Matches one exact position: if itemCount is 30, only position 24 passes. A result
                // below zero is clamped to 0.
                linearLayoutManager.findLastVisibleItemPosition() == maxOf(0, linearLayoutManager.itemCount - 1 - 5)
            }
            .observeOn(Schedulers.io())
            .map { adapter.itemCount }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isLoadingMore = true
                loadMatchedPage(it, 25)
            }
            .subscribe({ }, ErrorConsumer())
    }

    override fun onItemClick(chat: ChatFull) {
        navigationController.openChatMessages(chat.participantId, chat.id)
    }

    override fun isTyping(chatId: String): Boolean {
        return typingTracker.isTyping(chatId)
    }

    /**
     * Fresh data is requested on the first call or when there are unseen chats. Every emission
     * marks new chats seen and hides the requests badge.
     */
    private fun observeChats() {
        val isLoggedIn = initialLoad || unseenChatsCount.get() > 0

        chatsLiveData?.removeObservers(viewLifecycleOwner)
        val chatsData = viewModel.getChatsPagedList(fresh = isLoggedIn)
        chatsLiveData = chatsData
        chatsData.observe(viewLifecycleOwner, { items ->
            localAdapter.submitData(lifecycle, items)

            viewModel.markNewUserChatsSeen()
            viewModel.hideBffRequestsBadge()
        })

        initialLoad = false
    }

    /**
     * minCount is the rounded desired count and the header counts as one item when
     * adapter.isVisible(). If fewer items exist, the list stacks from the start and gains the
     * missing nulls, plus one more when the desired float modulo that shortfall is above zero. For
     * example, desired 3.5, 1 item and a header give minCount 4 and shortfall 2. Since 3.5 % 2 =
     * 1.5, three nulls are added. Otherwise stackFromEnd is set and the items are returned
     * unchanged.
     */
    private fun <T> addPlaceholders(
            items: List<T>,
            recyclerView: RecyclerView,
            matchedFriendsDesiredNumberOfItems: Float
    ): List<T?> {
        val minCount = matchedFriendsDesiredNumberOfItems.roundToInt()
        val headerCount = adapter.isVisible().toInt()
        val itemsWithHeader = items.size + headerCount
        val remainingPlaceholdersNumber = minCount - itemsWithHeader
        val hasEnoughToBeAlignedLeftOnLandscape = remainingPlaceholdersNumber > 0
        (recyclerView.layoutManager as LinearLayoutManager).setStackFromEnd(!hasEnoughToBeAlignedLeftOnLandscape)
        if (hasEnoughToBeAlignedLeftOnLandscape) {
            val returnList = ArrayList<T?>()
            returnList.addAll(items)

            val divisionReminder = matchedFriendsDesiredNumberOfItems % remainingPlaceholdersNumber
            val isNotInteger = divisionReminder > 0

            var itemsCount = remainingPlaceholdersNumber
            if (isNotInteger) itemsCount++
            repeat(itemsCount) {
                returnList.add(null)
            }
            return returnList
        }
        return items
    }

    private fun showRecyclerView() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.textNoMessages.visibility = View.GONE
        binding.textEmojiTextbubble.visibility = View.GONE
    }

    /**
     * Clears both paging gates so scrolling can request pages again, then shows the first item.
     */
    private fun resetScroll() {
        isListEmpty = false
        isLoadingMore = false

        binding.matchedFriendsRecycler.scrollToPosition(0)
    }

    private fun loadMatchedPage(page: Int, limit: Int) {
        // page is the current adapter item count, used as the offset of the request.
        observeMatchedCount(page, limit) { itemCount -> onUnseenChanged(itemCount) }
    }

    private fun observeMatchedCount(offset: Int, limit: Int, observer: Observer<Int>): LiveData<Int> {
        val data = viewModel.countMatchedProfiles(offset, limit)
        // Bound to viewLifecycleOwner, so it stops delivering when the view is destroyed.
        data.observe(viewLifecycleOwner, observer)

        return data
    }

    private fun onUnseenChanged(unseenChatCount: Int) {
        // A count of 0 marks the list as exhausted and leaves isLoadingMore set, so no further
        // page is requested until resetScroll.
        isListEmpty = unseenChatCount == 0

        if (unseenChatCount > 0) isLoadingMore = false

        adapter.notifyDataSetChanged()
    }

    private fun showMatchedState(show: Boolean) {
        // The text is set on every call, for both states.
        binding.textNoMessages.setText(R.string.you_can_chat_with_people_you_ve_matched_with)
        if (show) {
            showEmptyState()
        } else {
            showRecyclerView()
        }
    }

    private fun showEmptyState() {
        with(binding) {
            recyclerView.visibility = View.GONE
            textNoMessages.visibility = View.VISIBLE
            textEmojiTextbubble.visibility = View.VISIBLE
        }
    }

    private fun resetRefreshIfNeeded() {
        // Runs only after a swipe refresh of the matched strip, and resets it once.
        if (refreshRequested) {
            refreshRequested = false

            resetScroll()
        }
    }

    private fun setChatMuted(chatId: String, muted: Boolean) {
        viewModel.setChatMuted(chatId, muted).observe(viewLifecycleOwner, { result ->
            if (result != null) {
                // Success is silent; ERROR results are expected to carry a throwable.
                if (result.status == ResourceStatus.ERROR) {
                    f3ErrorFunctions.showError(view, result.throwable!!)
                }
            }
        })
    }

    private fun confirmDeleteChat(chatId: String) {
        context?.let { context ->
            showTitleDialog(context, R.string.confirm_delete_chat, R.string.delete) {
                viewModel.deleteChat(chatId).observe(viewLifecycleOwner, { result ->
                    if (result != null) {
                        if (result.status == ResourceStatus.ERROR) {
                            f3ErrorFunctions.showError(view, result.throwable!!)
                        }
                    }
                })
            }
        }
    }

    private fun confirmClearHistory(chatId: String) {
        context?.let { context ->
            showTitleDialog(context, R.string.confirm_clear_history, R.string.clear) {
                viewModel.resetChat(chatId).observe(viewLifecycleOwner, { result ->
                    if (result != null) {
                        if (result.status == ResourceStatus.ERROR) {
                            f3ErrorFunctions.showError(view, result.throwable!!)
                        }
                    }
                })
            }
        }
    }
}
