/*
 * Exposes an interest group's participants to the UI: loadParticipants asks the injected repo to
 * refresh one group's participants from an optional cursor, and getParticipants returns the repo's
 * LiveData, so loaded results arrive through that stream rather than from the load call.
 */
package cool.f3.ui.interest.details.participants

import androidx.lifecycle.LiveData
import cool.app.vo.Resource
import cool.f3.repo.InterestGroupParticipantsRepo
import cool.f3.ui.interest.details.InterestGroupDetailsFragmentViewModel
import javax.inject.Inject
import model.InterestGroupParticipant

class InterestGroupParticipantsFragmentViewModel @Inject constructor() : InterestGroupDetailsFragmentViewModel() {
    @Inject
    lateinit var participantsRepo: InterestGroupParticipantsRepo

    fun loadParticipants(groupId: String,
                         cursor: String?,
                         forceRefresh: Boolean) {
        participantsRepo.refreshGroupParticipants(groupId, cursor, forceRefresh)
    }

    fun getParticipants(): LiveData<Resource<List<InterestGroupParticipant>>> {
        return participantsRepo.getParticipants()
    }
}
