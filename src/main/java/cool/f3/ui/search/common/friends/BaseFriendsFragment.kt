/*
 * Base screen for a list of friend profiles that follow, unfollow or cancel follow requests from
 * each row. onViewCreated wires the RecyclerView and Paginator first, then setupContent chooses a
 * path. With cached content it goes straight to loadContent. Otherwise it runs the subclass's API
 * call through the view model and calls loadContent only after that call succeeds. loadContent
 * loads the first page and observes the view model's list and paging state to fill the adapter,
 * toggle the empty view and drive the paginator's loading row. Subclasses supply the views, the
 * flags, the API call and how a page is refreshed.
 */
package cool.f3.ui.search.common.friends

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.db.entities.FollowState
import cool.app.db.pojo.BasicProfile2
import cool.f3.service.FollowService
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter
import cool.app.vo.ResourceStatus
import errors.ApiErrorWrapper
import ui.feed.NoteActionListener
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import retrofit2.HttpException

abstract class BaseFriendsFragment<T : FriendsViewModel>
    : ViewModelActivity<T>, NoteActionListener, Paginator.PaginatorCallbacks {
    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var adapter: FriendsAdapter

    /**
     * Stays null until setupRecyclerView builds it, so every use goes through a safe call.
     */
    private var paginationController: Paginator? = null
    /**
     * Becomes true on the first SUCCESS of the list resource and is never reset; observeFriends
     * reads it once to decide the loading flag.
     */
    private var dataLoaded: Boolean = false

    constructor() : super()

    constructor(res: Int) : super(res)

    protected abstract val recyclerView: RecyclerView

    protected abstract val progressView: View

    protected abstract val emptyView: View

    protected abstract val toolbarView: Toolbar

    override fun getToolbar(): Toolbar? = this.toolbarView

    protected abstract fun setLoading(isLoading: Boolean)

    abstract fun shouldUsePagination(): Boolean

    abstract fun hasCachedContent(): Boolean

    abstract fun loadFirstPage()

    abstract fun showEmptyState()

    abstract fun onAlreadyConnected()

    abstract fun removeFromList()

    abstract fun createApiCall(): Completable?

    protected abstract fun refreshList()

    protected abstract val source: String

    /**
     * Attaches this fragment as the adapter's row listener, so the row callbacks below receive the
     * taps.
     */
    private fun setupRecyclerView() {
        this.adapter.also {
            it.setListener(this)
        }

        this.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.recyclerView.adapter = this.adapter

        // The loading row comes from LoadingItemFactory and the threshold is 5; setHasMore(false)
        // keeps the loading row hidden until the paging state observer reports more pages.
        this.paginationController = Paginator.PaginatorBuilder(this.recyclerView, this)
                .setLoadingItemFactory(LoadingItemFactory())
                .setThreshold(5)
                .build()
        this.paginationController?.setHasMore(false)
    }

    /**
     * With pagination off this only shows the empty state, so the list observers are never
     * registered.
     */
    private fun loadContent() {
        if (shouldUsePagination()) {
            loadFirstPage()
            observeFriends()
        } else {
            showEmptyState()
        }
    }

    // Loads directly when content is cached, otherwise runs the api call first
    protected fun setupContent() {
        if (hasCachedContent()) {
            loadContent()
        } else if (shouldUsePagination()) {
            // With no cache and pagination off, the empty state is shown and no API call is made.
            observeApiCall()
        } else {
            showEmptyState()
        }
    }

    /**
     * A null call means nothing is observed here, so the progress view and list stay as the layout
     * left them.
     */
    private fun observeApiCall() {
        val apiCall = createApiCall()
        if (apiCall != null) {
            val data = this.viewModel.executeAction(apiCall)
            data.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Progress is shown only while LOADING; both ERROR and SUCCESS hide it.
                    this.progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                    when (it.status) {
                        ResourceStatus.ERROR -> {
                            val throwable = it.throwable
                            if (throwable != null) {
                                if (F3ErrorFunctions.isHttpError(throwable)) {
                                    // The cast relies on isHttpError having accepted this
                                    // throwable; when parsing yields nothing, the raw throwable is
                                    // shown instead.
                                    val parsedError = f3ErrorFunctions.parseApiError(throwable as HttpException)
                                    if (parsedError != null) {
                                        val errorCode = parsedError.errorCode
                                        // An already-existing connection counts as a result rather
                                        // than a failure: the row is removed, the subclass is
                                        // notified and no error is shown. Any other parsed code is
                                        // shown together with the original throwable.
                                        if (errorCode != null && errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                            removeFromList()
                                            onAlreadyConnected()
                                        } else {
                                            f3ErrorFunctions.showError(view, ApiErrorWrapper(throwable, parsedError))
                                        }
                                    } else {
                                        f3ErrorFunctions.showError(view, throwable)
                                    }
                                } else {
                                    f3ErrorFunctions.showError(view, throwable)
                                }
                            }
                        }
                        ResourceStatus.SUCCESS -> {
                            // The list is loaded only after the call succeeds; after an error
                            // nothing is loaded.
                            this.loadContent()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun observeFriends() {
        val data = this.viewModel.listResource
        data.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null payload counts as an empty list, so a SUCCESS without data shows the
                // empty view.
                val list = it.data ?: emptyList()

                when (it.status) {
                    ResourceStatus.ERROR -> {
                        f3ErrorFunctions.showError(view, it.throwable!!)
                    }
                    ResourceStatus.SUCCESS -> {
                        this.dataLoaded = true

                        // hide progress
                        this.paginationController?.setHasMore(false)

                        // update
                        this.adapter.submitList(list)

                        // display empty state
                        if (list.isEmpty()) {
                            // The list and the empty view are always set to opposite visibilities,
                            // so only one of them is visible.
                            this.recyclerView.visibility = View.GONE
                            this.emptyView.visibility = View.VISIBLE
                        } else {
                            this.recyclerView.visibility = View.VISIBLE
                            this.emptyView.visibility = View.GONE
                        }
                    }
                    else -> {}
                }
            }
        }

        // The paging state observer overrides the setHasMore(false) from each list SUCCESS, and
        // this keeps the loading row in step with the view model.
        val data1 = this.viewModel.stateLiveData
        data1.observe(viewLifecycleOwner) {
            if (it != null) {
                this.paginationController?.setHasMore(it.hasMore)
            }
        }

        // Runs once, right after the observers are registered, and uses whatever dataLoaded holds
        // at that moment. Later successes do not call setLoading again.
        setLoading(!this.dataLoaded)
    }

    override fun onItemSelected(profile: BasicProfile2) {
        context?.also {
            showCancelRequestDialog(it, profile.id, profile.isPrivate)
        }
    }

    override fun onItemViewed(user: BasicProfile2) {
        this.navigationController.openProfile(user.id)
    }

    /**
     * A private profile becomes REQUESTED and a public one FOLLOWING. The confirmation is shown
     * before the follow service starts, and the starting state is always passed as NONE.
     */
    override fun onItemNoted(profile: BasicProfile2, source: String) {
        context?.also {
            val followState = if (profile.isPrivate) {
                FollowState.REQUESTED
            } else {
                FollowState.FOLLOWING
            }
            showRequestSentMessage(view, followState)

            // Uses this fragment's source property for tracking.
            FollowService.startFollow(
                context = it,
                userId = profile.id,
                isPrivateAccount = profile.isPrivate,
                currentState = FollowState.NONE,
                targetState = followState,
                source = this.source
            )
        }
    }

    override fun onItemLiked(profile: BasicProfile2) {
        context?.also {
            showUnfollowDialog(it, profile.id, profile.username, profile.isPrivate)
        }
    }

    override fun onNoteChanged(userId: String, note: String?) {
    }

    /**
     * Paging requests are forwarded to the view model: the subclass's refreshList fetches the next
     * page, and the view model answers whether more pages exist and whether one is loading.
     */
    override fun loadMore() {
        refreshList()
    }

    override fun hasMorePages(): Boolean {
        return this.viewModel.hasMorePages()
    }

    override fun isLoading(): Boolean {
        return this.viewModel.isLoadingPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (up) item acts as a back press; all other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            this.activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and paginator must exist before setupContent, because the observers it
        // registers write to the adapter and the paginator.
        setupRecyclerView()
        setupContent()
    }

    /**
     * Builds the paginator's loading row from list_item_loading; parent may be null, in which case
     * no context is passed to the inflater.
     */
    class LoadingItemFactory : PageItemFactory {
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.list_item_loading, parent, false)

            return LoadingViewHolder(view)
        }

        /**
         * The loading row has no data, so binding does nothing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // no-op
        }

        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
