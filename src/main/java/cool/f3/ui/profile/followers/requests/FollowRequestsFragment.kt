package cool.f3.ui.profile.followers.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cool.f3.R
import cool.f3.data.follow.showDeclineDialog
import cool.app.db.pojo.BasicProfileWithFeedItem as User
import cool.app.db.pojo.FollowRequest as FollowRequestItem
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.profile.followers.requests.adapter.FollowRequestsAdapter
import cool.f3.ui.widget.SearchBar

import javax.inject.Inject

/**
 * Lists pending follow requests. Each row can be accepted, rejected after a confirmation dialog,
 * or opened as a profile.
 */
class FollowRequestsFragment :
    BaseListFragment<FollowRequestsFragmentViewModel, FollowRequestItem>(),
    FollowRequestsAdapter.AdapterListener {

    override val viewModelClass
        get() = FollowRequestsFragmentViewModel::class.java

    @BindView(R.id.layout_loading)
    lateinit var loadingView: View
    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar
    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar
    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView
    @BindView(R.id.text_empty_followers)
    lateinit var emptyFollowRequestsText: TextView

    @Inject
    override lateinit var adapter: FollowRequestsAdapter

    @Inject
    lateinit var navigationController: NavigationController

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    override fun onSearchTextChanged(query: String?) {
        viewModel.search(query)
    }

    override fun onReject(item: User) {
        confirmReject(item)
    }

    override fun onItemClick(item: User) {
        navigationController.openProfile(item.id)
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyText()
        } else {
            hideEmptyText()
        }
    }

    private fun showEmptyText() {
        // A non-empty search box means the empty list is a search with no match, so it gets
        // different text from having no requests at all.
        @StringRes val emptyTextId = if (!searchBar.isEmpty())
            R.string.we_didnt_find_anyone
        else
            R.string.no_follow_requests
        emptyFollowRequestsText.setText(emptyTextId)
        emptyFollowRequestsText.visibility = View.VISIBLE
    }

    private fun hideEmptyText() {
        emptyFollowRequestsText.visibility = View.GONE
    }

    private fun confirmReject(user: User) {
        // The confirmation dialog needs a context, so while the fragment is detached the reject
        // tap does nothing.
        val context = context ?: return
        showDeclineDialog(context, user.username) {
            rejectRequest(user)
        }
    }

    private fun rejectRequest(profile: User) {
        // The observer touches views, so it is tied to viewLifecycleOwner and stops when the view
        // is destroyed.
        viewModel.reject(profile).observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                // The spinner shows only during LOADING. Every other status, success included,
                // hides it.
                loadingView.isVisible = it.status == ResourceStatus.LOADING
                when (it.status) {
                    // An error status with no error payload shows nothing.
                    ResourceStatus.ERROR -> it.throwable?.let { err -> f3ErrorFunctions.showError(view, err) }
                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_follow_requests,
            container,
            false
        ).also { v -> ButterKnife.bind(this, v) }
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
        // Reloads on every resume, so requests handled elsewhere drop off when the user comes
        // back.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is injected and lives longer than the view, so the listener is attached once
        // views exist.
        adapter.setListener(this)
    }

    override fun onAccept(item: User) {
        viewModel.accept(item).observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                loadingView.isVisible = it.status == ResourceStatus.LOADING
                when (it.status) {
                    ResourceStatus.ERROR -> it.throwable?.let { err -> f3ErrorFunctions.showError(view, err) }
                    else -> {}
                }
            }
        })
    }
}
