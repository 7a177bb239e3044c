/*
 * Shows the paginated list of accounts a given user follows, with search, an empty-state message
 * and follow, unfollow and cancel-request actions on each row. The user id comes from the
 * arguments set in newInstance. onCreate hands it to the view model, and search text then drives
 * view-model queries. Row actions come back through NoteActionListener callbacks, and this
 * fragment is the adapter's listener only between onResume and onPause. Each action needs a
 * Context and does nothing while the fragment is detached.
 */
package cool.f3.ui.profile.following

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.app.db.entities.FollowState
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.Following
import cool.f3.service.FollowService
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.PaginatedListFragment
import cool.f3.ui.widget.SearchBar
import cool.app.utils.findFragmentManager
import ui.feed.NoteActionListener
import app.follow.FollowingUserAdapter
import javax.inject.Inject
import javax.inject.Named

class FollowingFragment : PaginatedListFragment<FollowingFragmentViewModel, Following>(R.layout.fragment_followings), NoteActionListener {
    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    override lateinit var adapter: FollowingUserAdapter

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    override val viewModelClass: Class<FollowingFragmentViewModel> = FollowingFragmentViewModel::class.java

    /**
     * Read once, on first use. A missing bundle or missing argument yields an empty string, which
     * onCreate treats as invalid.
     */
    private val userId by lazy {
        arguments?.getString(KEY_USER_ID, "") ?: ""
    }

    private val binding by viewBinding(BindingFactory)

    /**
     * Compared against the stored current user on every access, not cached.
     */
    private val isSelfProfile: Boolean
        get() = userId == currentUserId.get()

    private fun showEmptyState() {
        // Order matters: an active search wins, so a search with no results shows the
        // nothing-found text even on one's own profile.
        binding.textEmptyFollowings.setText(when {
            !searchBar.isEmpty() -> R.string.we_didnt_find_anyone
            isSelfProfile -> R.string.you_don_t_have_any_followers
            else -> R.string.this_user_does_not_have_any_followers
        })

        binding.textEmptyFollowings.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
         binding.textEmptyFollowings.visibility = View.GONE
    }

    override fun onItemSelected(profile: BasicProfile2) {
        context?.also {
            showCancelRequestDialog(
                    it,
                    profile.id,
                    profile.isPrivate
            )
        }
    }

    override fun onNoteChanged(userId: String, note: String?) {
    }

    override fun onItemNoted(profile: BasicProfile2, source: String) {
        context?.also {
            // Example: a private profile moves to REQUESTED and a public one straight to
            // FOLLOWING. The starting state passed is always NONE.
            val futureState = if (profile.isPrivate) FollowState.REQUESTED else FollowState.FOLLOWING
            // The message is shown before the service starts and is based on the predicted state.
            showRequestSentMessage(view, futureState)
            FollowService.startFollow(
                    it,
                    profile.id,
                    profile.isPrivate,
                    FollowState.NONE,
                    futureState,
                    source
            )
        }
    }

    override fun onItemLiked(profile: BasicProfile2) {
        context?.also {
            showUnfollowDialog(
                    it,
                    profile.id,
                    profile.username,
                    profile.isPrivate
            )
        }
    }

    override fun onItemViewed(user: BasicProfile2) {
        navigationController.openProfile(user.id)
    }

    override fun getDefaultScreenName(): String {
        return if (isSelfProfile) "SelfFollowing" else "OtherFollowing"
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onSearchTextChanged(text: String?) {
        text?.let {
            // The view model ignores a query equal to its last one. The list jumps back to the top
            // only when the text differs from query.
            viewModel.setQuery(it)

            if (it != query) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val searchBar: SearchBar
        get() = binding.searchBar

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            hideEmptyState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true)

        // With no user id there is nothing to load, so the fragment removes itself from the back
        // stack and skips loadFollowings.
        if (userId.isEmpty()) {
            findFragmentManager()?.popBackStack()

            return
        }

        viewModel.loadFollowings(userId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findFragmentManager()?.popBackStack()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        adapter.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        adapter.setListener(this)
    }

    companion object {
        private const val KEY_USER_ID = "userId"

        fun newInstance(userId: String): FollowingFragment {
            return FollowingFragment().apply {
                // Reuses any existing arguments bundle instead of replacing it, and adds the id
                // under the key the lazy userId reads.
                arguments = (arguments ?: Bundle()).apply {
                    putString(KEY_USER_ID, userId)
                }
            }
        }
    }
}
