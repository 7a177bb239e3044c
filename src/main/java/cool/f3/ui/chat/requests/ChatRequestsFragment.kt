package cool.f3.ui.chat.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.db.entities.chat.Chat
import cool.app.vo.ResourceStatus
import cool.f3.ui.chat.requests.adapter.ChatRequestsAdapter
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.recycler.BaseRecyclerAdapter
import cool.f3.ui.widget.SearchBar
import cool.f3.utils.DialogBuilder

import javax.inject.Inject

class ChatRequestsFragment : BaseListFragment<ChatRequestsFragmentViewModel, Chat>(),
        ChatRequestsAdapter.ChatRequestsListener {

    override val recyclerAdapter: BaseRecyclerAdapter<Chat, *>
        get() = adapter

    override val toolbar: Toolbar
        get() = toolbarView

    override val viewModelClass = ChatRequestsFragmentViewModel::class.java

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar
    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView
    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar
    @BindView(R.id.text_empty_list)
    lateinit var emptyListTextView: TextView
    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: FrameLayout

    @Inject
    lateinit var adapter: ChatRequestsAdapter
    @Inject
    lateinit var errorFunctions: F3ErrorFunctions
    @Inject
    lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions
    @Inject
    lateinit var navigationController: NavigationController

    override fun search(query: String) {
        getViewModel().setSearchQuery(query)
    }

    override fun showOptions(chat: Chat) {
        // A detached fragment has no context, so no dialog is shown.
        context?.let {
            AlertDialog.Builder(it)
                    .n(R.string.select_an_action)
                    .e(R.array.chat_options_requests) { di, i ->
                        // Indices follow the order of R.array.chat_options_requests
                        when (i) {
                            0 -> navigationController.showProfile(userId = chat.userId)
                            1 -> navigationController.showReportUser(userId = chat.userId)
                        }
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .p()
        }
    }

    override fun updateEmptyState(isEmpty: Boolean) {
        // The empty text shows only when there are no requests and no query, so an empty search
        // result hides it.
        emptyListTextView.visibility = if (isEmpty && searchBar.isQueryEmpty()) View.VISIBLE else View.GONE
    }

    override fun openChat(chat: Chat) {
        // The request already has a chat, so both ids are passed, unlike starting a new chat.
        navigationController.showChat(userId = chat.userId, chatId = chat.id)
    }

    override fun acceptRequest(chat: Chat) {
        // The result is observed with viewLifecycleOwner, so the observer stops when the view is
        // destroyed.
        getViewModel().acceptChatRequest(chat).observe(viewLifecycleOwner, Observer { resource ->
            loadingLayout.visibility = if (resource?.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            if (resource?.status == ResourceStatus.ERROR) {
                // An ERROR resource must carry a non-null error, or this throws.
                errorFunctions.showError(view!!, resource.error!!)
            }
        })
    }

    override fun showDeclineDialog(chat: Chat) {
        // This throws if called while the fragment is detached.
        DialogBuilder.showConfirmDialog(context!!, getString(R.string.decline_chat_request_from_x, chat.username),
                R.string.decline) {
            // Declining runs only after the user confirms, and reports progress and errors the
            // same way as accepting.
            getViewModel().declineChatRequest(chat).observe(viewLifecycleOwner, Observer { resource ->
                loadingLayout.visibility = if (resource?.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                if (resource?.status == ResourceStatus.ERROR) {
                    errorFunctions.showError(view!!, resource.error!!)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_chat_requests, container, false)!!
        ButterKnife.bind(this, v)
        return v
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            fragmentManager?.a1()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, and chat request notifications are cleared because the
        // requests are now on screen.
        getViewModel().refresh()
        androidNotificationsFunctions.clearChatRequestsNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text change in the search bar updates the view model's query directly.
        searchBar.setTextChangeFunction {
            getViewModel().setSearchQuery(it)
        }
        adapter.setListener(this)
    }
}
