/*
 * Shows a searchable, paginated list of participants and opens a chat with whichever one is
 * tapped. Search text goes from onSearchTextChanged to the view model's search. The base list
 * fragment gets the recycler view, search bar and toolbar from the view binding. Taps on rows come
 * back here once onViewCreated has made this fragment the adapter's click listener.
 */
package cool.f3.ui.chat.newchat

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.db.pojo.Participant
import cool.f3.ui.chat.common.participant.adapter.ParticipantsAdapter
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.PaginatedListFragment
import cool.app.utils.findFragmentManager
import app.ui.binding.SearchBinding as FragmentStartChatBinding
import javax.inject.Inject

class StartChatFragment : PaginatedListFragment<StartChatFragmentViewModel, Participant>(R.layout.search), ParticipantsAdapter.ParticipantClickListener {
    override val viewModelClass: Class<StartChatFragmentViewModel> = StartChatFragmentViewModel::class.java

    @Inject
    override lateinit var adapter: ParticipantsAdapter

    // Nothing reads it and no provider binds a query preference: the graph leaves it unset (the
    // tree's NewChatFragmentMembersInjector is the only writer).
    lateinit var queryPreference: Preference<String>

    private val binding by viewBinding(FragmentStartChatBinding::bind)

    @Inject
    lateinit var navigationController: MainNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment would not receive onOptionsItemSelected for the toolbar's home
        // item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Returns true even when no fragment manager is found, so the home press counts as
            // handled either way.
            findFragmentManager()?.popBackStack()

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once the view exists so taps on rows reach onParticipantSelected.
        adapter.clickListener = this
    }

    override fun onParticipantSelected(userId: String) {
        // Only the selected user's id is passed; the second argument stays null.
        navigationController.openChatMessages(userId, null)
    }

    override fun getToolbar() = binding.toolbar

    override fun onSearchTextChanged(text: String?) {
        viewModel.search(text)
    }

    override val recyclerView get() = binding.recyclerView

    override val searchBar get() = binding.searchBar

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        // The empty message is only shown while no search text is entered
        binding.emptyMessageContainer.visibility = if (isEmpty && searchBar.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
