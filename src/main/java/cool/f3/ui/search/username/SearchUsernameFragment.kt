/*
 * Runs a username search screen that shows either a results list or a search history list,
 * depending on whether the query is blank. Search bar text goes to the view model's search, and
 * the same query decides which list is visible. The history list is filled by observing the view
 * model's search history LiveData. The showHistory flag is set when the user opens a profile or
 * changes a note, passed to updateHistory on the next resume, then set back to true. Row actions
 * from both adapters open follow dialogs or start FollowService.
 */
package cool.f3.ui.search.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.app.db.entities.FollowState
import cool.app.db.entities.fromProto
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.service.FollowService
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.PaginatedListFragment
import cool.f3.ui.common.recycler.DiffListAdapter
import cool.f3.ui.widget.SearchBar
import app.ui.binding.SearchHistoryBinding
import ui.feed.NoteActionListener
import javax.inject.Inject
import app.search.users.UserListAdapter
import app.search.users.UserSearchAdapter

class SearchUsernameFragment : PaginatedListFragment<SearchUsernameFragmentViewModel, BasicProfileWithFeedItem2>(),
    NoteActionListener {
    override fun getDefaultScreenName() = "SearchByQuery"

    override val viewModelClass: Class<SearchUsernameFragmentViewModel> =
        SearchUsernameFragmentViewModel::class.java

    private val binding by viewBinding(SearchHistoryBinding::bind)

    override val recyclerView: RecyclerView
        get() = binding.searchResults

    override val searchBar: SearchBar
        get() = binding.searchBar

    override fun getToolbar(): Toolbar = binding.toolbar

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    override lateinit var adapter: UserSearchAdapter

    @Inject
    lateinit var searchHistoryAdapter: UserListAdapter

    /**
     * Passed to viewModel.updateHistory in onResume. onItemViewed and onNoteChanged set it to
     * whether the query is non-blank, and it returns to true after each resume.
     */
    private var showHistory = true
    /**
     * Makes the search bar take focus only on the first resume with an empty query, not on every
     * later return to this screen.
     */
    private var initialLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_username, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * A null query is ignored. A query that differs from the stored one starts a new search and
     * scrolls to the top. A blank query shows history, anything else shows results; for example,
     * clearing "ann" to "" runs search("") and shows history.
     */
    override fun onSearchTextChanged(query: String?) {
        if (query == null) return
        query?.apply {
            if (this != this@SearchUsernameFragment.query) {
                viewModel.search(this)
                recyclerView.scrollToPosition(0)
            }

            if (this.isBlank()) {
                showSearchHistory()
            } else {
                hideSearchHistory()
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemViewed(user: BasicProfile2) {
        searchBar.hideKeyboard()
        // Leaving with query "bob" gives true; leaving with a blank query gives false, so the next
        // resume calls updateHistory(false).
        showHistory = !query.isNullOrBlank()
        navigationController.openProfile(user.id, user.profileTheme?.fromProto())
    }

    override fun onItemLiked(profile: BasicProfile2) {
        context?.let {
            showUnfollowDialog(it, profile.id, profile.username, profile.isPrivate)
        }
    }


    override fun onItemNoted(profile: BasicProfile2, source: String) {
        context?.let {
            // Private profiles move to REQUESTED and public ones to FOLLOWING. The confirmation
            // message is shown first, then the service is started with NONE as the previous state.
            val followState = if (profile.isPrivate) FollowState.REQUESTED else FollowState.FOLLOWING
            showRequestSentMessage(view, followState)
            FollowService.startFollow(it, profile.id, profile.isPrivate, FollowState.NONE, followState, source)
        }
    }

    override fun onItemSelected(profile: BasicProfile2) {
        context?.let {
            showCancelRequestDialog(it, profile.id, profile.isPrivate)
        }
    }

    override fun onNoteChanged(
        userId: String,
        note: String?
    ) {
        showHistory = !query.isNullOrBlank()
    }

    override fun onResume() {
        super.onResume()

        // The flag is read before it is reset, so the false set on leaving applies to this one
        // resume only.
        viewModel.updateHistory(showHistory)

        if (! showHistory) {
            showHistory = true
        }

        if (query.isNullOrBlank() && initialLoad) {
            initialLoad = false
            searchBar.focusSearch()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the history list; the results recycler is not touched here.
        setupRecyclerView2()
        setLoading(false)

        adapter.setListener(this)
        searchHistoryAdapter.setListener(this)

        // Clearing the search bar returns the history list to its first row.
        binding.searchBar.onSearchBarCleared = {
            binding.searchHistoryList.scrollToPosition(0)
        }

        viewModel.getSearchHistory().observe(viewLifecycleOwner, Observer {
            // A null result or null data is skipped, so the history list keeps its previous items;
            // an empty non-null list is submitted and clears it.
            if (it != null) {
                val result = it.data ?: mutableListOf()
                it?.let {
                    if (it.data != null) {
                        searchHistoryAdapter.submitList(result)
                    }
                }
            }
        })
    }

    /**
     * Switches between the no-result text and the results recycler; the history list's visibility
     * is not changed here.
     */
    override fun onEmptyStateChanged(isEmptyState: Boolean) {
        if (isEmptyState) {
            showNoResults()
        } else {
            showResults()
        }
    }

    private fun setupRecyclerView2() {
        binding.searchHistoryList.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Any drag or fling of the history list hides the keyboard.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        searchBar.hideKeyboard()
                    }
                }
            })
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = searchHistoryAdapter
            // Turns off item animations, so history updates from submitList appear without change
            // animations.
            itemAnimator = null
        }
    }

    private fun showNoResults() {
        binding.noResultText.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun showResults() {
        binding.noResultText.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Hides both the results and the no-result text, so history is the only list visible.
     */
    private fun showSearchHistory() {
        binding.noResultText.visibility = View.GONE
        recyclerView.visibility = View.GONE
        binding.searchHistoryList.visibility = View.VISIBLE
    }

    /**
     * Only hides history; the caller makes the results recycler visible itself.
     */
    private fun hideSearchHistory() {
        binding.searchHistoryList.visibility = View.GONE
    }

}
