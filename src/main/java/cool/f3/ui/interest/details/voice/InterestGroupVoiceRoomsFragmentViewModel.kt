/*
 * Provides paged voice rooms for the interest group that is currently selected.
 * selectInterestGroup sends a clear signal through a conflated channel and then publishes the new
 * id. The rooms flow merges an empty page for each signal with a pager that flatMapLatest rebuilds
 * for each id. As a result, the UI drops the old group's rooms before the new ones arrive.
 */
package cool.f3.ui.interest.details.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cool.f3.api.rest.model.v1.Room
import cool.f3.data.api.ApiFunctions
import cool.f3.repo.v4.RoomPagingSource
import cool.f3.ui.interest.details.common.InterestDetailsViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

class InterestGroupVoiceRoomsFragmentViewModel @Inject constructor() : InterestDetailsViewModel() {
    /**
     * This is read only inside the paging source factory, not during construction.
     */
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * CONFLATED keeps only the latest signal, so offer never fails and quick successive changes
     * collapse into one clear.
     */
    private val interestGroupIdChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * Setting this directly skips the empty-page signal that selectInterestGroup sends.
     */
    val interestGroupId: MutableLiveData<String> = MutableLiveData()

    // Emits an empty page whenever the interest group changes, before the new rooms load
    val rooms: Flow<PagingData<Room>> = merge(
        interestGroupIdChannel.receiveAsFlow()
            .map { PagingData.empty<Room>() },
        interestGroupId.asFlow()
            .flatMapLatest(::createRoomsPager)
            .cachedIn(viewModelScope)
    )
        .buffer(2)

    /**
     * Setting initialLoadSize overrides the default of three pages, so the first load is 25 rooms,
     * not 75. Each new source uses the group id this pager was created for.
     */
    private fun createRoomsPager(interestGroupId: String) = Pager(
        config = PagingConfig(pageSize = 25, initialLoadSize = 25),
        pagingSourceFactory = {
            RoomPagingSource(
                apiFunctions = apiFunctions,
                accessTokenProvider = accessTokenProvider,
                interestGroupId = interestGroupId
            )
        }
    ).flow

    fun selectInterestGroup(interestGroupId: String) {
        // Repeating the current id does nothing. For example, selecting "a" twice clears the list
        // and creates a pager only once.
        if (interestGroupId != this.interestGroupId.value) {
            // The clear signal is queued before the new id is published.
            interestGroupIdChannel.offer(Unit)
            this.interestGroupId.value = interestGroupId
        }
    }
}
