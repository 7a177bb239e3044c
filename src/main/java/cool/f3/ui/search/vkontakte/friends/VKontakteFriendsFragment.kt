/*
 * Shows the user's VKontakte friends in a paged list, or a connect prompt when no VK connection is
 * available. After the view is created, the RecyclerView and paginator are set up, then
 * checkConnectionState picks one of three paths: an existing connection goes straight to
 * updateFriendsView, a refreshed token runs the view model's connect call first, and anything else
 * shows the prompt. The connect button starts VK SDK login, and onActivityResult stores the
 * returned token and runs checkConnectionState again. The list comes from viewModel.listResource,
 * while stateLiveData drives the paginator's has-more flag and loadMore passes the stored token.
 * Row callbacks open follow dialogs, start FollowService or open a profile.
 */
package cool.f3.ui.search.vkontakte.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKServiceActivity

import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.InMemory as Preference
import cool.f3.R
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.f3.data.user.connections.ConnectionsFunctions
import auth.AuthScopes
import cool.app.db.entities.FollowState as FollowStatus
import cool.app.db.pojo.BasicProfile2 as FriendItem
import cool.f3.service.FollowService
import cool.app.vo.ResourceStatus as Status
import errors.ApiErrorWrapper as ConnectErrorDetails
import cool.f3.ui.common.ViewModelActivity as BaseViewModelFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.pagination.Paginator as InfiniteScrollHelper
import cool.f3.ui.common.pagination.PageItemFactory as ViewHolderFactory
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter

import retrofit2.HttpException

import javax.inject.Inject
import javax.inject.Named

class VKontakteFriendsFragment :
        BaseViewModelFragment<VKontakteFriendsFragmentViewModel>(),
        ui.feed.NoteActionListener,
        InfiniteScrollHelper.PaginatorCallbacks {

    /**
     * Visible only while the connection check reports LOADING; every other status hides it.
     */
    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Holds the connect button; showConnectPrompt shows it and showFriendsList hides it, and each
     * of them also sets the list and no-result views.
     */
    @BindView(R.id.layout_connect_vkontakte)
    lateinit var connectVKontakteView: View

    @BindView(R.id.text_no_result)
    lateinit var textNoResult: View

    /**
     * Written in onActivityResult after a successful VK login, and read on each
     * loadConnectedPersons and loadMore call.
     */
    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: Preference<String>

    @Inject
    lateinit var adapter: FriendsAdapter

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Stays null until setupRecyclerView builds it, so every use goes through ?. and does nothing
     * before then.
     */
    private var infiniteScrollHelper: InfiniteScrollHelper? = null

    override val viewModelClass = VKontakteFriendsFragmentViewModel::class.java

    override fun getDefaultScreenName(): String {
        return "VKontakteFriends"
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not get the home item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_vkontakte_friends, container, false)
        // The views must be bound here, because onViewCreated and every later method use them.
        ButterKnife.bind(this, layout)

        return layout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item acts as back, and returning true marks it as handled.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list must be set up first, because checkConnectionState can reach observeFriends,
        // which uses the adapter and the paginator.
        setupRecyclerView()
        checkConnectionState()
    }

    override fun onItemLiked(friendItem: FriendItem) {
        context?.let {
            showUnfollowDialog(it, friendItem.id, friendItem.username, friendItem.isPrivate)
        }
    }

    override fun onItemSelected(friendItem: FriendItem) {
        context?.let {
            showCancelRequestDialog(it, friendItem.id, friendItem.isPrivate)
        }
    }

    override fun onItemNoted(friendItem: FriendItem, source: String) {
        context?.let {
            // A private account moves to REQUESTED and a public one to FOLLOWING; for example,
            // isPrivate true gives REQUESTED. The message is shown before the service is started,
            // with the move going from NONE to the new state and the source "vkontakte".
            val newStatus = if (friendItem.isPrivate) FollowStatus.REQUESTED else FollowStatus.FOLLOWING
            showRequestSentMessage(view, newStatus)
            FollowService.startFollow(
                    it,
                    friendItem.id,
                    friendItem.isPrivate,
                    FollowStatus.NONE,
                    newStatus,
                    "vkontakte"
            )
        }
    }

    override fun onItemViewed(friendItem: FriendItem) {
        navigationController.openProfile(friendItem.id)
    }

    /**
     * Left empty, so note changes do nothing on this screen.
     */
    override fun onNoteChanged(noteId: String, text: String?) {
    }

    /**
     * Called by helper to determine if more data is available
     */
    override fun hasMorePages(): Boolean {
        return viewModel.hasMorePages()
    }

    /**
     * Called by helper to determine if data is being loaded
     */
    override fun isLoading(): Boolean {
        return viewModel.isLoadingPage()
    }

    @OnClick(R.id.button_connect_vkontakte)
    fun onVKontakteConnectClick() {
        // Each name from AuthScopes is lowercased, and the spread operator passes the array as the
        // login varargs; the result comes back through onActivityResult.
        com.vk.sdk.VKSdk.login(this, *AuthScopes.getScopes().map { it.name.lowercase() }.toTypedArray())
    }

    private fun checkConnectionState() {
        if (connectionsFunctions.hasConnectionVKontakte()) {
            updateFriendsView()
        } else {
            // This runs only when there is no existing connection: true starts the server connect
            // call, whose SUCCESS then leads to updateFriendsView, and false shows the prompt.
            if (connectionsFunctions.updateVKontakteAccessToken()) {
                observeConnectionState()
            } else {
                showConnectPrompt()
            }
        }
    }

    private fun setupRecyclerView() {
        // Setting this fragment as the listener sends row actions to the onItem* methods.
        adapter.setListener(this)

        recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        val builder = InfiniteScrollHelper.PaginatorBuilder(recyclerView, this)
        builder.setLoadingItemFactory(LoadingViewHolderFactory())
        builder.setThreshold(5)
        infiniteScrollHelper = builder.build()

        // Paging stays off until the stateLiveData observer in observeFriends reports hasMore.
        infiniteScrollHelper?.setHasMore(false)
    }

    override fun loadMore() {
        // Uses whatever token is stored at the moment a page is requested.
        viewModel.loadMore(vKontakteAccessToken.get())
    }

    private fun observeFriends() {
        // Both observers are tied to viewLifecycleOwner, so LiveData stops sending to them once
        // the view is destroyed.
        viewModel.listResource.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Null data is treated as an empty list, so a SUCCESS with no data shows the
                // no-result text.
                val items = it.data ?: emptyList()

                when (it.status) {
                    Status.SUCCESS -> {
                        // SUCCESS turns paging off; the stateLiveData observer below can turn it
                        // back on when hasMore is true.
                        infiniteScrollHelper?.setHasMore(false)
                        adapter.submitList(items)

                        if (items.isEmpty()) {
                            recyclerView.visibility = View.GONE
                            textNoResult.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            textNoResult.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        // Relies on the view being attached and on the ERROR resource carrying a
                        // throwable.
                        f3ErrorFunctions.showError(view!!, it.throwable!!)
                    }
                    else -> {}
                }
            }
        })

        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                infiniteScrollHelper?.setHasMore(it.hasMore)
            }
        })


        // The load starts only after both observers are registered.
        viewModel.loadConnectedPersons(vKontakteAccessToken.get())
    }

    private fun observeConnectionState() {
        // Each call makes a new LiveData that begins as LOADING.
        viewModel.checkConnection().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                loadingView.visibility = if (it.status == Status.LOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                when (it.status) {
                    Status.SUCCESS -> {
                        updateFriendsView()
                    }
                    Status.LOADING -> {
                    }// Show progress in the layout
                    Status.ERROR -> {
                        val error = it.throwable
                        if (error != null) {
                            when {
                                // An HTTP error is parsed: CONNECTION_ALREADY_EXISTS logs out of
                                // the VK SDK and shows a dialog, other parsed errors are wrapped
                                // with their cause, and unparsed or non-HTTP errors are shown as
                                // they are.
                                F3ErrorFunctions.isHttpError(error) -> {
                                    val f3Error = f3ErrorFunctions.parseApiError(error as HttpException)
                                    if (f3Error != null) {
                                        if (f3Error.errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                            com.vk.sdk.VKSdk.logout()
                                            showAlreadyConnectedDialog()
                                        } else {
                                            f3ErrorFunctions.showError(
                                                    view!!,
                                                    ConnectErrorDetails(
                                                            throwable = error,
                                                            error = f3Error))
                                        }
                                    } else {
                                        f3ErrorFunctions.showError(view!!, error)
                                    }
                                }
                                else -> f3ErrorFunctions.showError(view!!, error)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun updateFriendsView() {
        // The token is checked again before the list is shown; false falls back to the connect
        // prompt.
        if (connectionsFunctions.updateVKontakteAccessToken()) {
            showFriendsList()
            observeFriends()
        } else {
            showConnectPrompt()
        }
    }

    private fun showFriendsList() {
        connectVKontakteView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        textNoResult.visibility = View.GONE
    }

    private fun showConnectPrompt() {
        connectVKontakteView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        textNoResult.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the VK authorization request code is handled. RESULT_OK saves the SDK's current
        // token and runs checkConnectionState again, RESULT_CANCELED is only logged, and other
        // result codes are ignored.
        if (requestCode == VKServiceActivity.VKServiceType.Authorization.outerCode) {
            if (resultCode == Activity.RESULT_OK) {
                vKontakteAccessToken.set(VKAccessToken.currentToken().accessToken)
                checkConnectionState()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                timber.log.Timber.d("VK result cancelled")
            }
        }
    }

    private fun showAlreadyConnectedDialog() {
        // Needs the fragment to be attached, since context!! throws otherwise.
        val dialogBuilder = AlertDialog.Builder(context!!)
        dialogBuilder.setMessage(R.string.error_this_vk_account_is_already_connected)
        dialogBuilder.setPositiveButton(R.string.ok, null)
        dialogBuilder.show()
    }

    /**
     * Helper `ViewHolderFactory` that returns a generic loading view
     */
    private class LoadingViewHolderFactory : ViewHolderFactory {
        private class LoadingViewHolder(parent: ViewGroup?, view: View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // Nothing to bind for the loading row
        }

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(parent, view)
        }
    }
}
