/*
 * Filters the participant list by query and reloads the repository only when the query differs
 * from the previous one. A repeated query, including an initial null, does nothing.
 */
package cool.f3.ui.chat.search

import cool.app.db.pojo.Participant
import cool.f3.repo.ParticipantRepo
import cool.f3.ui.common.PagedViewModel

import javax.inject.Inject

class ParticipantSearchFragmentViewModel @Inject constructor() : PagedViewModel<Participant>() {
    @Inject
    lateinit var participantRepo: ParticipantRepo

    private var lastQuery: String? = null

    override val listResource get() = participantRepo.getParticipants()

    fun search(query: String?) {
        if (query == lastQuery) {
            return
        }

        bindRepository(participantRepo)

        participantRepo.loadParticipants(query,true)

        lastQuery = query
    }
}
