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
import cool.app.db.pojo.ChatFull as Chat
import cool.app.vo.ResourceStatus
import cool.f3.ui.chat.requests.adapter.RequestsAdapter as ChatRequestsAdapter
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.widget.SearchBar
import cool.app.utils.showConfirmDialog

import javax.inject.Inject

class ChatRequestsFragment : BaseListFragment<ChatRequestsFragmentViewModel, Chat>(),
        ChatRequestsAdapter.RequestActionListener {

    override fun getToolbar(): Toolbar = toolbarView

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
    override lateinit var adapter: ChatRequestsAdapter
    @Inject
    lateinit var errorFunctions: F3ErrorFunctions
    @Inject
    lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions
    @Inject
    lateinit var navigationController: NavigationController

    override fun onSearchTextChanged(query: String?) {
        viewModel.search(query)
    }

    override fun onItemLongClick(chat: Chat) {
        // A detached fragment has no context, so no dialog is shown.
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.select_an_action)
                    .setItems(R.array.chat_options_requests) { di, i ->
                        // Indices follow the order of R.array.chat_options_requests
                        when (i) {
                            0 -> navigationController.openProfile(chat.participantId)
                            1 -> navigationController.openReportUser(chat.participantId)
                        }
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        // The empty text shows only when there are no requests and no query, so an empty search
        // result hides it.
        emptyListTextView.visibility = if (isEmpty && searchBar.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(chat: Chat) {
        // The request already has a chat, so both ids are passed, unlike starting a new chat.
        navigationController.openChatMessages(chat.participantId, chat.id)
    }

    override fun onAvatarClick(chat: Chat) {
        // The result is observed with viewLifecycleOwner, so the observer stops when the view is
        // destroyed.
        viewModel.acceptChatRequest(chat).observe(viewLifecycleOwner, Observer { resource ->
            loadingLayout.visibility = if (resource?.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            if (resource?.status == ResourceStatus.ERROR) {
                // An ERROR resource must carry a non-null error, or this throws.
                errorFunctions.showError(view!!, resource.throwable!!)
            }
        })
    }

    override fun onBeaconClick(chat: Chat) {
        // This throws if called while the fragment is detached.
        context!!.showConfirmDialog(R.string.decline, {
            // Declining runs only after the user confirms, and reports progress and errors the
            // same way as accepting.
            viewModel.declineChatRequest(chat).observe(viewLifecycleOwner, Observer { resource ->
                loadingLayout.visibility = if (resource?.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                if (resource?.status == ResourceStatus.ERROR) {
                    errorFunctions.showError(view!!, resource.throwable!!)
                }
            })
        }) { setMessage(getString(R.string.decline_chat_request_from_x, chat.username)) }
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
            fragmentManager?.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The requests are now on screen: they are marked seen and their notifications are
        // cleared, on every resume.
        viewModel.markSeen()
        androidNotificationsFunctions.cancelChatRequestNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text change in the search bar updates the view model's query directly.
        searchBar.textChangeFunction = {
            viewModel.search(it)
        }
        adapter.actionListener = this
    }
}
