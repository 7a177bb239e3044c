/*
 * Lets the user search for a friend to tag and returns the chosen one to the screen below it.
 * Typing in the search bar sends the query to the view model, whose paged results go into one
 * adapter. That adapter is built in onCreate and kept across view recreations. A load-state
 * listener, a refresh channel and the search bar's callbacks decide whether the list, the progress
 * view, the suggestion text or the empty layout is shown. A click on a friend whose id is in the
 * exclusion list from newInstance is ignored; any other click posts the friend as a fragment
 * result and pops the back stack.
 */
package cool.f3.ui.capture.tagfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.TaggedFriend
import cool.f3.ui.capture.tagfriends.adapter.TagFriendsAdapter
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.findFragmentManager
import app.ui.binding.SearchFragmentBinding as FragmentTagFriendsBinding
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow

class TagFriendsFragment : ViewModelActivity<TagFriendsFragmentViewModel>() {

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    @Inject @Named("picasso")
    lateinit var picasso: Picasso

    private var adapter: TagFriendsAdapter? = null
    private val binding: FragmentTagFriendsBinding by viewBinding(FragmentTagFriendsBinding::bind)
    override val viewModelClass: Class<TagFriendsFragmentViewModel> = TagFriendsFragmentViewModel::class.java
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Ids passed in through newInstance mark friends already tagged; a null list means no
        // friend is excluded.
        viewModel.taggedUserIds = arguments?.getStringArray(ARG_EXCLUSION_LIST)?.toList()

        // The adapter is created here rather than with the view, so the listener added in
        // onViewCreated must be removed in onDestroyView.
        adapter = TagFriendsAdapter(
            layoutInflater = layoutInflater,
            picasso = picasso,
            currentUserId = currentUserId.get(),
            onClick = { returnSelectedUser(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tag_friends, container, false)
        // Top padding comes from fullscreenHelper so the content clears the area it handles.
        fullscreenHelper.applyPaddingTop(view)
        return view
    }

    override fun onDestroyView() {
        adapter?.removeLoadStateListener(stateListener)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding.searchBar.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_very_black)

        // receiveAsFlow hands each refresh value to only one collector, and launchWhenStarted
        // suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshChannel.receiveAsFlow()
                .collectLatest { isEmpty ->
                    binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
                }
        }

        // collectLatest cancels a pending submitData when a newer result arrives, so only the
        // latest search is shown. The suggestion text is visible only while the search bar is
        // empty.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.searchResult
                .collectLatest {
                    binding.suggestedText.visibility = if (binding.searchBar.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    adapter?.submitData(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Repeats of the same d() value are dropped, so u1(0) runs once each time d() becomes
            // LoadState.NotLoading.
            adapter?.loadStateFlow
                ?.distinctUntilChangedBy { it.refresh }
                ?.filter { it.refresh is LoadState.NotLoading }
                ?.collect { binding.recyclerView.scrollToPosition(0) }
        }

        setupRecyclerView()
        // Paired with the removal in onDestroyView; otherwise each view recreation would add
        // another listener that keeps an old binding.
        adapter?.addLoadStateListener(stateListener)

        // Each text change sends the query to the view model, which produces the next
        // searchResult.
        binding.searchBar.textChangeFunction = { query ->
            viewModel.setQuery(query)
        }

        // Clearing the search bar hides any empty-state layout left from the previous query.
        binding.searchBar.onSearchBarCleared = {
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any drag or fling hides the keyboard; only a return to idle does not.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.searchBar.hideKeyboard()
                    }
                }
            })

            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // With no item animator, rows change in place when new data is submitted.
            itemAnimator = null
            // The qualifier is needed because inside apply, adapter refers to the RecyclerView's
            // own property.
            adapter = this@TagFriendsFragment.adapter
        }
    }

    /**
     * When the state matches LoadState.Loading, the list is shown and the loading view is hidden; otherwise
     * the reverse. The empty layout is cleared only in the first case.
     */
    private val stateListener: (CombinedLoadStates) -> Unit = { state ->
        val isIdle = state.refresh is LoadState.Loading
        binding.recyclerView.isVisible = !isIdle
        binding.loadingProgress.isGone = !isIdle
        if (isIdle) {
            // The code does this: while refresh is Loading, the list is hidden, the progress view
            // is shown and the empty layout is cleared. Otherwise the list is shown and the
            // progress view is hidden.
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun returnSelectedUser(friend: TaggedFriend) {
        // With an exclusion list of ["a"], a click on a friend whose id is "a" returns at once and
        // the screen stays open.
        if (viewModel.taggedUserIds?.contains(friend.id) == true) return
        binding.searchBar.hideKeyboard()

        // The friend is stored under "tag_friend" for the REQUEST_KEY_USER_RESULT listener. If no
        // fragment manager is found, nothing is posted or popped.
        findFragmentManager()?.let { fm ->
            fm.setFragmentResult(REQUEST_KEY_USER_RESULT, bundleOf("tag_friend" to friend))
            fm.popBackStack()
        }
    }

    companion object {
        const val REQUEST_KEY_USER_RESULT = "request_key_user_result"
        private const val ARG_EXCLUSION_LIST = "arg_exclusion_list"

        /**
         * Only ids are stored, so two friends become a two-element string array that onCreate
         * reads back as a list.
         */
        fun newInstance(exclusionList: List<TaggedFriend>): TagFriendsFragment {
            return TagFriendsFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putStringArray(ARG_EXCLUSION_LIST, exclusionList.map { it.id }.toTypedArray())
                }
            }
        }
    }
}
