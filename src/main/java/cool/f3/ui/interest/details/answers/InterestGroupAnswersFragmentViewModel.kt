/*
 * Exposes a paged list of answers for one interest group and rebuilds it whenever the group id
 * changes. setInterestGroupId feeds both a conflated refresh channel and a LiveData holding the
 * id. pagingData merges an empty-page emission from the channel with a Pager flow built for each
 * id. Each Pager reads pages from the database and is given a remote mediator built with the API
 * and answer helpers.
 */
package cool.f3.ui.interest.details.answers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cool.f3.ui.common.BaseViewModel

import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions

import feed.AnswerItem

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.receiveAsFlow

import mediator.InterestGroupAnswersMediator

class InterestGroupAnswersFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * CONFLATED keeps at most the latest unsent signal, so trySend does not fail for lack of
     * space, and rapid switches collapse into one clear.
     */
    private val refreshEvents: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * This starts with no value, so the first setInterestGroupId call always passes the inequality
     * check and starts paging.
     */
    private val groupIdState = MutableLiveData<String>()

    // A refresh event emits empty paging data so the previous group's list is cleared
    val pagingData: Flow<PagingData<AnswerItem>> = merge(
        refreshEvents.receiveAsFlow().map { PagingData.empty<AnswerItem>() },
        groupIdState
            .asFlow()
            .flatMapLatest { groupId: String ->
                createPager(groupId, true)
            }
            .cachedIn(viewModelScope)
    ).buffer(2)

    fun setInterestGroupId(interestGroupId: String) {
        // Repeating the current id does nothing, so the existing pager and its cached pages stay
        // in place.
        if (interestGroupId != groupIdState.value) {
            // The clear signal is sent before the new id is set, so the old group's list can be
            // emptied before pages for the new id arrive.
            refreshEvents.trySend(Unit)
            groupIdState.setValue(interestGroupId)
        }
    }

    /**
     * refresh goes to the mediator unchanged, and pagingData always passes true. initialLoadSize
     * 50 is two pages of 25. A new page is requested when the view comes within 5 items of a
     * loaded edge.
     */
    private fun createPager(groupId: String, refresh: Boolean): Flow<PagingData<AnswerItem>> {
        return Pager(
            PagingConfig(
                pageSize = 25,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = 50
            ),
            remoteMediator = InterestGroupAnswersMediator(
                groupId,
                apiFunctions,
                answersFunctions,
                database(),
                refresh
            ),
            pagingSourceFactory = { database().interestGroupAnswerDao().pagingSource(groupId) }
        ).flow
    }
}
