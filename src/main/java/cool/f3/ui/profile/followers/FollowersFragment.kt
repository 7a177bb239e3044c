/*
 * Shows a searchable list of followers for one user, chosen by the user id and a boolean flag
 * passed in the fragment arguments. onCreate reads both arguments and hands them to the view
 * model's load, while search text goes to the view model's search. The adapter has this fragment
 * as its listener from onViewCreated until onDestroyView. Its callbacks open screens through
 * NavigationController, show follow-related dialogs, or start a follow through FollowService. The
 * empty-state text depends on the search bar and on whether the listed user is the signed-in user.
 */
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
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showUnfollowDialog
import cool.app.db.entities.FollowState as FollowStatus
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.Follower
import cool.f3.service.FollowService
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import ui.feed.NoteActionListener
import app.ui.followers.FollowerAdapter
import cool.f3.ui.widget.SearchBar
import com.f2prateek.rx.preferences3.Preference
import javax.inject.Inject
import javax.inject.Named

class FollowersFragment : BaseListFragment<FollowersFragmentViewModel, Follower>(),
        NoteActionListener {

    companion object {
        /**
         * Reuses any existing arguments bundle, and the keys written here must match the ones read
         * back in onCreate.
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
    override lateinit var adapter: FollowerAdapter

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView

    @BindView(R.id.text_empty_followers)
    lateinit var emptyFollowersText: TextView

    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Stays empty until onCreate reads the arguments, and it also stays empty if there are none;
     * isSelfProfile compares against it.
     */
    private var userId = ""

    override fun getToolbar(): Toolbar = toolbarView

    override fun getDefaultScreenName(): String = if (isSelfProfile()) "SelfFollowers"
        else "OtherFollowers"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment receives no options-menu callbacks, so the home handling
        // in onOptionsItemSelected would never run.
        setHasOptionsMenu(true)

        // When arguments is null, the let block is skipped, userId keeps its empty value and the
        // flag falls back to false.
        val onlyMyFollowers = arguments?.let {
            userId = it.getString("userId", "")
            it.getBoolean("onlyMyFollowers")
        } ?: false

        // Nothing to show without a user
        if (userId.isEmpty()) {
            fragmentManager?.popBackStack()
        }
        viewModel.load(userId, onlyMyFollowers)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_followers, container, false).also {
        ButterKnife.bind(this, it)
    }

    override fun onDestroyView() {
        // Undoes the setListener(this) in onViewCreated, so adapter callbacks stop once the view
        // and its bound widgets are gone.
        adapter.setListener(null)
        super.onDestroyView()
    }

    /**
     * The toolbar's up/home item pops the back stack and returns true to consume the event, while
     * any other item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            fragmentManager?.popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setListener(this)
    }

    override fun onSearchTextChanged(query: String?) {
        query?.let {
            viewModel.search(it)

            // The list jumps back to the top only when the query differs from the current one, so
            // repeating the same query keeps the scroll position. A null query does nothing.
            if (it != this.query) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onNoteChanged(userId: String, lastSeenAnswerId: String?) {
        navigationController.openAnswers(userId, lastSeenAnswerId)
    }

    override fun onItemSelected(profile: BasicProfile2) {
        // context is null while the fragment is detached, and then the tap is ignored.
        context?.let {
            showCancelRequestDialog(it, profile.id, profile.isPrivate)
        }
    }

    override fun onItemLiked(profile: BasicProfile2) {
        context?.let {
            showUnfollowDialog(it, profile.id, profile.username, profile.isPrivate)
        }
    }

    override fun onItemViewed(user: BasicProfile2) {
        navigationController.openProfile(user.id)
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) showEmptyView() else hideEmptyView()
    }

    /**
     * Starts a follow from the NONE state; the target state is REQUESTED for a private profile and
     * FOLLOWING otherwise, so a profile with isPrivate true goes NONE to REQUESTED.
     */
    override fun onItemNoted(profile: BasicProfile2, source: String) {
        context?.let { ctx ->
            val status = if (profile.isPrivate) FollowStatus.REQUESTED else FollowStatus.FOLLOWING
            FollowService.startFollow(ctx, profile.id, profile.isPrivate, FollowStatus.NONE, status, source)
        }
    }

    /**
     * Reads the preference on every call, so the result follows the stored current user id.
     */
    private fun isSelfProfile() = userId == currentUserId.get()

    private fun showEmptyView() {
        // The search check comes first, so a search with no matches shows the not-found text even
        // on the user's own list.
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
