/*
 * Exposes the replies to one question as a paging stream and reports whether the current user has
 * replied. Each new id from updateQuestionId first sends a refresh signal, which RepliesMappedFlow
 * turns into an empty page. It then sets questionId, which starts a new Pager over the database
 * with AnswersPagingSource as remote mediator. Both streams are merged into replies.
 */
package cool.f3.ui.answer.replies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.repo.paging.AnswersPagingSource
import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

class QuestionRepliesFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * CONFLATED keeps at most one pending signal, so trySend never suspends and several quick id
     * changes give a single empty page.
     */
    private val refreshRequests = Channel<Unit>(Channel.CONFLATED)
    private val questionId = MutableLiveData<String>()

    // An empty page is emitted on each question change, ahead of the new question's replies
    private val pagedReplies: Flow<PagingData<AnswerWithProfile>> =
        merge(
            RepliesMappedFlow(refreshRequests.receiveAsFlow()),
            questionId.asFlow().flatMapLatest {
                // flatMapLatest cancels the previous question's Pager when a new id arrives.
                createPagedReplies(it, true)
            }.cachedIn(viewModelScope))
            .buffer(2)

    @OptIn(ExperimentalPagingApi::class)
    private fun createPagedReplies(
        questionId: String,
        refreshRequested: Boolean
    ): Flow<PagingData<AnswerWithProfile>> {
        // The first load asks for 50 rows and later loads ask for 25. A load starts once the list
        // is within 5 rows of the loaded edge, and rows not yet loaded arrive as null
        // placeholders.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = 50
            ),
            remoteMediator = AnswersPagingSource(
                questionId,
                apiFunctions,
                answersFunctions,
                refreshRequested
            ),
            initialKey = null,
            pagingSourceFactory = { f3Database.photoDao().getPhotosPaged(questionId) }
        ).flow
    }

    val replies: Flow<PagingData<AnswerWithProfile>>
        get() = pagedReplies

    fun observeHasReplied(questionId: String): LiveData<Boolean> {
        // The user id preference is read once here, so the returned LiveData keeps the id current
        // at call time.
        return f3Database.answerLiveDao().hasAnswerLive(userId.get(), questionId)
    }

    fun updateQuestionId(questionId: String) {
        // Repeating the current id does nothing, so the list is neither cleared nor reloaded. The
        // signal is sent before the value is set so that the empty page is queued first.
        if (questionId != this.questionId.value) {
            refreshRequests.trySend(Unit)
            this.questionId.value = questionId
        }
    }

    /**
     * Emits one PagingData.empty() for every Unit from source, in the collecting coroutine.
     */
    private class RepliesMappedFlow(private val source: Flow<Unit>) :
        Flow<PagingData<AnswerWithProfile>> {

        override suspend fun collect(collector: FlowCollector<PagingData<AnswerWithProfile>>) {
            source.collect(RepliesMappingCollector(collector))
        }

        private class RepliesMappingCollector(private val collector: FlowCollector<PagingData<AnswerWithProfile>>) :
            FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                collector.emit(PagingData.empty())
            }
        }
    }
}
