package cool.f3.ui.profile.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cool.f3.R
import cool.f3.data.follow.FollowActions
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.db.pojo.FollowingItem
import cool.f3.db.pojo.UserProfile2
import cool.f3.service.FollowService
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.recycler.BaseRecyclerAdapter
import cool.f3.ui.common.userlist.InfiniteScrollHelper
import cool.f3.ui.feed.adapter.ProfileActionListener
import cool.f3.ui.profile.following.adapter.FollowingsAdapter
import cool.f3.ui.widget.SearchBar

import com.f2prateek.rx.preferences3.Preference

import javax.inject.Inject

/**
 * A fragment showing the list of users followed by the user whose id
 * is passed via the fragment arguments
 */
class FollowingsFragment : BaseListFragment<FollowingFragmentViewModel, FollowingItem>(), ProfileActionListener, InfiniteScrollHelper.ListStateListener {

    override val viewModelClass
        get() = FollowingFragmentViewModel::class.java

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar
    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar
    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView
    @BindView(R.id.text_empty_followings)
    lateinit var emptyFollowingsText: TextView
    @Inject
    lateinit var navigationController: NavigationController
    @Inject
    lateinit var adapter: FollowingsAdapter
    @Inject
    lateinit var currentUserId: Preference<String>

    override fun getToolbar(): Toolbar {
        return this.toolbarView
    }

    /**
     * Depends on userId, which stays "" until onCreate reads the arguments.
     */
    override fun getScreenName() = if (isSelfProfile()) "SelfFollowing" else "OtherFollowing"

    private var userId = ""

    private fun isSelfProfile() = userId == currentUserId.get()

    private fun showEmptyText() {
        // Order matters: a search miss wins over the own-profile and other-profile messages.
        @StringRes val emptyTextId = when {
            !searchBar.isEmpty -> R.string.we_didnt_find_anyone
            isSelfProfile() -> R.string.you_don_t_have_any_followers
            else -> R.string.this_user_does_not_have_any_followers
        }
        emptyFollowingsText.setText(emptyTextId)
        emptyFollowingsText.visibility = View.VISIBLE
    }

    private fun hideEmptyText() {
        emptyFollowingsText.visibility = View.GONE
    }

    override fun onSearch(query: String?) {
        // A null query is ignored. The list jumps to the top only when the query differs from
        // currentQuery, so a repeated query keeps the scroll position.
        query?.let { q ->
            viewModel.search(q)
            if (q != currentQuery) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<FollowingItem, *> {
        return adapter
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyText()
        } else {
            hideEmptyText()
        }
    }

    override fun onShareProfile(profile: UserProfile2) {
        context?.let { FollowActions.shareProfile(it, profile.id, profile.isRequested) }
    }

    override fun onLoadMore(userId: String, lastSeenAnswerId: String?) {
        navigationController.loadMore(userId, lastSeenAnswerId)
    }

    override fun onMoreClicked(profile: UserProfile2) {
        context?.let { FollowActions.showMoreOptions(it, profile.id, profile.username, profile.isRequested) }
    }

    override fun onProfileClicked(user: UserProfile2) {
        navigationController.openProfile(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A missing or absent "userId" argument becomes "", and the fragment then pops the back
        // stack.
        userId = arguments?.getString("userId", "") ?: ""
        if (userId.isEmpty()) {
            fragmentManager?.popBackStack()
        }

        viewModel.load(userId)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_followings,
            container,
            false
        ).also { view ->
            ButterKnife.bind(this, view)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            fragmentManager?.popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the listener while paused means adapter callbacks are not delivered to this
     * fragment when it is off screen. onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        adapter.setActionListener(null)
    }

    override fun onResume() {
        super.onResume()
        adapter.setActionListener(this)
    }

    override fun onFollowClicked(profile: UserProfile2, source: String) {
        val context = context ?: return
        // Profiles flagged isRequested move to REQUESTED, all others to FOLLOWING. The previous
        // status is always passed as NONE.
        val newStatus = if (profile.isRequested) FollowStatus.REQUESTED else FollowStatus.FOLLOWING
        // The buttons are updated before the service call, so the new state shows before the
        // request completes.
        FollowActions.updateFollowButtons(
            view, newStatus
        )

        FollowService.startFollow(
            context,
            profile.id,
            profile.isRequested,
            FollowStatus.NONE,
            newStatus,
            source
        )
    }

    companion object Creator {
        fun newInstance(userId: String): FollowingsFragment {
            val fragment = FollowingsFragment()
            // Keeps any existing arguments bundle and adds the "userId" key that onCreate reads.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString("userId", userId)
            }

            return fragment
        }
    }
}
