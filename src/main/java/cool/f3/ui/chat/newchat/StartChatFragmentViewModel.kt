package cool.f3.ui.chat.newchat

import androidx.lifecycle.LiveData
import cool.app.db.pojo.Participant
import cool.f3.repo.ParticipantRepo
import cool.f3.ui.common.PagedViewModel
import cool.app.vo.Resource
import javax.inject.Inject

class StartChatFragmentViewModel @Inject constructor() : PagedViewModel<Participant>() {
    @Inject
    lateinit var participantRepo: ParticipantRepo

    private var searchQuery: String? = null

    override val listResource: LiveData<Resource<List<Participant>>>
        get() = participantRepo.getParticipants()

    fun search(query: String?) {
        // Skip reloading when the query hasn't changed since a list was observed (the first
        // query, null for no search, loads it)
        if (query == searchQuery && participantRepo.getParticipants().value != null) {
            return
        }

        bindRepository(participantRepo)
        participantRepo.loadParticipants(query)

        // Stored only after the load call returns, so if it throws, the same query is loaded again
        // next time instead of being skipped.
        this.searchQuery = query
    }
}
