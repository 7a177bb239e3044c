/*
 * Shows a vertical list of user profiles and routes the user's actions on them to navigation,
 * sharing or a background follow request. onViewCreated sets up the RecyclerView and its pager,
 * then loadInitial chooses a path. With local data the list is loaded at once. If remote loading
 * is needed first, the list waits for the view model's action state to succeed. Otherwise the
 * subclass shows its empty content. List, refresh and action states come from the view model's
 * observables and are handled by private extension functions in the companion object, which update
 * the shared views and the pager.
 */
package cool.f3.ui.search.common.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.follow.FollowActions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.db.pojo.UserProfile2
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.repo.state.LoadingState
import cool.f3.service.FollowService
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.recycler.InfiniteScrollHelper
import cool.f3.ui.common.recycler.ItemDelegate
import cool.f3.ui.feed.adapter.ProfileActionListener
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter
import cool.f3.utils.errors.ApiErrorDetails
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Subclasses supply the source name and the six abstract hooks, which decide whether data is
 * local, remote or absent and react to connection results; the type parameter fixes the concrete
 * view model used by every handler below.
 */
abstract class AFriendsFragment<T : FriendsViewModel> :
    BaseFragment<T>(),
    ProfileActionListener,
    InfiniteScrollHelper.ListStateListener {

    @Inject
    lateinit var adapter: FriendsAdapter
    @Inject
    lateinit var navigationController: NavigationController
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.text_no_result)
    lateinit var textNoResult: View

    /**
     * Sent to FollowService as the source of every follow started here; the source argument that
     * onFollowChange receives is not used.
     */
    protected abstract val sourceName: String

    /**
     * Stays null until setupRecycler runs, and every use goes through ?. so state updates that
     * arrive earlier leave the pager untouched.
     */
    private var listPager: InfiniteScrollHelper? = null

    /**
     * Set only by a successful list result, so loadData is told true on each call until the first
     * list arrives and false after that.
     */
    private var hasLoaded: Boolean = false

    override val toolbar: Toolbar?
        get() = toolbarView

    abstract fun hasLocalData(): Boolean

    abstract fun resetData()

    abstract fun shouldLoadRemote(): Boolean

    abstract fun showNoContent()

    abstract fun onConnectionChanged()

    abstract fun onAlreadyConnected()

    /**
     * A SUCCESS from this state moves on to loadContent, and a LOADING state shows the loading
     * overlay.
     */
    private fun observeActionState() {
        viewModel.actionState.observe(
            viewLifecycleOwner,
            Observer { handleActionState(it) }
        )
    }

    private fun observeLists() {
        viewModel.listState.observe(
            viewLifecycleOwner,
            Observer { handleListState(it) }
        )

        viewModel.refreshState.observe(
            viewLifecycleOwner,
            Observer { handleRefreshState(it) }
        )
        // Called after both observers are registered, so the states this call produces reach
        // handleListState and handleRefreshState.
        viewModel.loadData(!hasLoaded)
    }

    private fun setupRecycler() {
        adapter.setProfileActionListener(this)

        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        recyclerView.adapter = adapter

        // The pager calls back into this fragment through canLoadMore, canRefresh and refresh, and
        // uses LoadingItemDelegate to build its loading row.
        listPager = InfiniteScrollHelper.PagerBuilder(recyclerView, this)
            .setItemDelegate(LoadingItemDelegate())
            .setThreshold(5)
            .build()
        // Starts the pager in the not-loading state; handleRefreshState and a successful list
        // later change it.
        listPager?.setLoading(false)
    }

    /**
     * Local data goes straight to loadContent. With no local data but remote loading allowed, the
     * list is loaded only after the action state succeeds. When neither holds, the subclass shows
     * its empty content.
     */
    protected fun loadInitial() {
        if (hasLocalData()) {
            loadContent()
        } else if (shouldLoadRemote()) {
            observeActionState()
        } else {
            showNoContent()
        }
    }

    private fun loadContent() {
        // This is checked again even on the local-data path, so a subclass that has local data but
        // returns false here still ends in showNoContent.
        if (shouldLoadRemote()) {
            resetData()
            observeLists()
        } else {
            showNoContent()
        }
    }

    override fun onProfileClick(profile: UserProfile2) {
        this.context?.let { context ->
            FollowActions.openProfile(context, profile.id, profile.isPrivate)
        }
    }

    override fun openAnswers(userId: String, lastSeenAnswerId: String?) {
        navigationController.showUserAnswers(userId, lastSeenAnswerId)
    }

    override fun onProfileShare(profile: UserProfile2) {
        this.context?.let { context ->
            FollowActions.shareProfile(context, profile.id, profile.username, profile.isPrivate)
        }
    }

    override fun showProfile(user: UserProfile2) {
        navigationController.showUserProfile(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Only the home (up) item is handled here and it acts like Back; any other item falls through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // click on 'up' button in the action bar, handle it here
                lifecycleActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun canLoadMore(): Boolean {
        return viewModel.hasMore()
    }

    override fun canRefresh(): Boolean {
        return viewModel.isRefreshable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        loadInitial()
    }

    /**
     * The button is switched at once through FollowActions before the service runs. A private
     * profile becomes REQUESTED and a public one FOLLOWING, and NONE is always passed as the
     * previous state. Nothing happens when the fragment has no context.
     */
    override fun onFollowChange(profile: UserProfile2, source: String) {
        this.context?.let { context ->
            val followStatus = if (profile.isPrivate) {
                FollowStatus.REQUESTED
            } else {
                FollowStatus.FOLLOWING
            }
            FollowActions.setFollowStatus(view, followStatus)
            FollowService.startFollow(
                context,
                profile.id,
                profile.isPrivate,
                FollowStatus.NONE,
                followStatus,
                sourceName
            )
        }
    }

    override fun refresh() {
        viewModel.refresh()
    }

    /**
     * Builds the loading row the pager shows; its holder has no data, so binding does nothing.
     */
    class LoadingItemDelegate : ItemDelegate {
        override fun createViewHolder(parent: ViewGroup?, itemViewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(view)
        }

        override fun bindViewHolder(itemHolder: RecyclerView.ViewHolder?, position: Int) {}

        class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Private extension functions on the fragment hold the observer logic and can reach its
     * private members such as listPager, hasLoaded and loadContent.
     */
    companion object {

        private fun AFriendsFragment<*>.handleActionState(state: Resource<*>?) {
            if (state != null) {
                // The overlay is visible only while the state is LOADING; SUCCESS and ERROR both
                // hide it.
                loadingView.isVisible = when (state.status) {
                    ResourceStatus.LOADING -> true
                    else -> false
                }
                when (state.status) {
                    ResourceStatus.SUCCESS -> {
                        loadContent()
                    }
                    ResourceStatus.ERROR -> {
                        // An ERROR state with no error attached is ignored.
                        val error = state.error ?: return
                        if (F3ErrorFunctions.isHttpError(error)) {
                            // The cast is reached only after isHttpError returned true for this
                            // error.
                            val apiError = f3ErrorFunctions.parseApiError(error as HttpException)
                            if (apiError != null) {
                                // An existing connection is not shown as an error; the subclass is
                                // told through both hooks, in this order. Any other parsed API
                                // error is shown with its details, and an unparsed one is shown as
                                // the raw error.
                                if (apiError.errorCode
                                    == ErrorCode.CONNECTION_ALREADY_EXISTS.code
                                ) {
                                    onAlreadyConnected()
                                    onConnectionChanged()
                                } else {
                                    f3ErrorFunctions.showError(
                                        view!!,
                                        ApiErrorDetails(error, apiError)
                                    )
                                }
                            } else {
                                f3ErrorFunctions.showError(view!!, error)
                            }
                        } else {
                            f3ErrorFunctions.showError(view!!, error)
                        }
                    }
                    else -> {}
                }
            }
        }

        private fun AFriendsFragment<*>.handleListState(state: Resource<List<UserProfile2>>?) {
            if (state != null) {
                // A null payload counts as an empty list, so a successful empty result still
                // clears the adapter.
                val items = state.data ?: emptyList()
                when (state.status) {
                    ResourceStatus.SUCCESS -> {
                        hasLoaded = true
                        listPager?.setLoading(false)
                        adapter.setItems(items)
                        // With an empty list the RecyclerView is hidden and the no-result text is
                        // shown; with one or more items it is the other way round.
                        if (items.isEmpty()) {
                            recyclerView.isVisible = false
                            textNoResult.isVisible = true
                        } else {
                            recyclerView.isVisible = true
                            textNoResult.isVisible = false
                        }
                    }
                    ResourceStatus.ERROR -> {
                        val error = state.error
                        val view = view
                        f3ErrorFunctions.showError(
                            view!!,
                            error!!
                        )
                    }
                    else -> {}
                }
            }
        }

        /**
         * Only the pager's loading flag follows the refresh state; a null state leaves it
         * unchanged.
         */
        private fun AFriendsFragment<*>.handleRefreshState(state: LoadingState?) {
            if (state != null) {
                listPager?.setLoading(state.isLoading)
            }
        }
    }
}
