/*
 * Shows a paginated, searchable list of chat participants. Typed search text goes to the view
 * model, which reloads the repository. Picking a participant opens the chat messages screen for
 * that user id. The base list fragment wires the adapter, recycler and view model, while this
 * class supplies the views from its binding and registers itself as the adapter's click listener.
 */
package cool.f3.ui.chat.search

import android.os.Bundle
import android.view.MenuItem
import android.view.View


import com.crazylegend.viewbinding.viewBinding

import cool.app.R
import cool.app.db.pojo.Participant
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.PaginatedListFragment
import cool.f3.ui.widget.SearchBar
import cool.f3.ui.chat.common.participant.adapter.ParticipantsAdapter

import app.ui.binding.FollowersScreen as FragmentParticipantSearchBinding

import javax.inject.Inject

class ParticipantSearchFragment :
    PaginatedListFragment<ParticipantSearchFragmentViewModel, Participant>(R.layout.fragment_participant_search),
    ParticipantsAdapter.ParticipantClickListener {
    @Inject
    override lateinit var adapter: ParticipantsAdapter

    @Inject
    lateinit var navigationController: MainNavigator

    override val viewModelClass: Class<ParticipantSearchFragmentViewModel> = ParticipantSearchFragmentViewModel::class.java

    /**
     * The view-backed properties below resolve through this binding, so they are valid only while
     * the fragment's view exists.
     */
    private val bindingDelegate = viewBinding(FragmentParticipantSearchBinding::bind)
    private val binding: FragmentParticipantSearchBinding by bindingDelegate
    override fun getToolbar() = binding.toolbar

    override val recyclerView get() = binding.recyclerView

    override val searchBar: SearchBar get() = binding.searchBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opting into the options menu lets the home item reach onOptionsItemSelected below, where
        // it acts as back.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.clickListener = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        searchBar.requestFocus()
    }

    override fun onSearchTextChanged(query: String?) {
        viewModel.search(query)
    }

    override fun onParticipantSelected(userId: String) {
        navigationController.openChatMessages(userId, null)
    }
}
