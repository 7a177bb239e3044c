package cool.f3.ui.profile.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import cool.f3.data.follow.FollowActions
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.db.pojo.UserListItem
import cool.f3.db.pojo.UserProfile2
import cool.f3.service.FollowService
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.recycler.BaseRecyclerAdapter
import cool.f3.ui.feed.adapter.ProfileActionListener
import cool.f3.ui.profile.followers.adapter.FollowersAdapter
import cool.f3.ui.widget.SearchBar
import com.f2prateek.rx.preferences3.Preference as f_2
import javax.inject.Inject

class FollowersFragment : BaseListFragment<FollowersFragmentViewModel, UserListItem>(),
        ProfileActionListener {

    companion object {
        /**
         * Builds the fragment with the "userId" and "onlyMyFollowers" keys that onCreate reads
         * back. Any existing arguments bundle is kept and these two keys are added or overwritten.
         */
        fun newInstance(userId: String, onlyMyFollowers: Boolean) =
                FollowersFragment().apply {
                    arguments = (arguments ?: Bundle()).apply {
                        putString("userId", userId)
                        putBoolean("onlyMyFollowers", onlyMyFollowers)
                    }
                }
    }

    override val viewModelClass = FollowersFragmentViewModel::class.java

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var adapter: FollowersAdapter

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView

    @BindView(R.id.text_empty_followers)
    lateinit var emptyFollowersText: TextView

    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar

    @Inject
    lateinit var currentUserId: f_2<String>

    private var userId = ""

    override val recyclerAdapter: BaseRecyclerAdapter<UserListItem, *>
        get() = adapter

    override val toolbar: Toolbar
        get() = toolbarView

    /**
     * This depends on userId, which stays "" until onCreate has read the arguments. Before that,
     * the result comes from comparing "" with the current user id.
     */
    override val screenName: String
        get() = if (isSelfProfile()) "SelfFollowers"
        else "OtherFollowers"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // With no arguments, onlyMyFollowers falls back to false and userId stays "".
        val onlyMyFollowers = arguments?.let {
            userId = it.getString("userId", "")
            it.getBoolean("onlyMyFollowers")
        } ?: false

        // Nothing to show without a user
        if (userId.isEmpty()) {
            fragmentManager?.a1()
        }
        viewModel.load(userId, onlyMyFollowers)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_followers, container, false).also {
        ButterKnife.bind(this, it)
    }

    override fun onDestroyView() {
        // The listener is set in onViewCreated and cleared here, so it is attached only while a
        // view exists.
        adapter.setProfileActionListener(null)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            fragmentManager?.a1()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setProfileActionListener(this)
    }

    override fun search(query: String?) {
        query?.let {
            viewModel.search(it)

            // The list jumps back to the top only when the query differs from currentQuery, so
            // repeating the same query keeps the scroll position. A null query does nothing.
            if (it != currentQuery) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onShowAnswers(userId: String, lastSeenAnswerId: String?) {
        navigationController.openAnswers(userId, lastSeenAnswerId)
    }

    override fun onOpenProfile(profile: UserProfile2) {
        context?.let {
            FollowActions.openProfile(it, profile.id, profile.isPrivate)
        }
    }

    override fun onOpenFollowers(profile: UserProfile2) {
        context?.let {
            FollowActions.openFollowers(it, profile.id, profile.username, profile.isPrivate)
        }
    }

    override fun onUserClick(user: UserProfile2) {
        navigationController.openProfile(user)
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) showEmptyView() else hideEmptyView()
    }

    override fun onFollowClick(profile: UserProfile2, source: String) {
        context?.let { ctx ->
            val status = if (profile.isPrivate) FollowStatus.REQUESTED else FollowStatus.FOLLOWING
            FollowService.startFollow(ctx, profile.id, profile.isPrivate, FollowStatus.NONE, status, source)
        }
    }

    private fun isSelfProfile() = userId == currentUserId.get()

    private fun showEmptyView() {
        // Active search text takes priority, so a search with no matches reads "didn't find" even
        // on an empty profile.
        emptyFollowersText.setText(when {
            !searchBar.isEmpty() -> R.string.we_didnt_find_anyone
            isSelfProfile() -> R.string.you_don_t_have_any_followers
            else -> R.string.this_user_does_not_have_any_followers
        })

        emptyFollowersText.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyFollowersText.visibility = View.GONE
    }

}
