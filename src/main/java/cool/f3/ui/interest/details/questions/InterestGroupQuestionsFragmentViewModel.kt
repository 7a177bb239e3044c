/*
 * Supplies paged questions for one interest group and deletes single questions. setGroupId builds
 * a new Pager whenever the group changes and rewires the single MediatorLiveData returned by
 * getQuestions, so observers keep one stream across group switches. Each Pager reads from the
 * local question DAO and uses a remote mediator for network loads. Deletion runs on the IO
 * scheduler, reports on the main thread, and its subscription is handed to the base class through
 * addDisposable.
 */
package cool.f3.ui.interest.details.questions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import cool.f3.data.api.ApiFunctions
import cool.f3.data.questions.QuestionsFunctions
import javax.inject.Inject
import model.F3Question
import paging.Pager
import paging.PagingConfig
import paging.PagingData
import paging.cachedIn
import paging.liveData
import prefs.ValueProvider
import remote.QuestionsRemoteMediator
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import cool.f3.data.core.TimeProvider

class InterestGroupQuestionsFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var userId: ValueProvider<String>

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Starts empty, so the first setGroupId call with any non-empty id builds a source.
     */
    private var currentGroupId = ""
    /**
     * The paged source feeding questions right now, kept so it can be removed before the next one
     * is added.
     */
    private var currentData: LiveData<PagingData<F3Question>>? = null

    private val questions = MediatorLiveData<PagingData<F3Question>>()

    /**
     * Each call returns its own LiveData, which stays unset until the delete finishes and then
     * holds success(true) or error(it, false).
     */
    fun deleteQuestion(questionId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        questionsFunctions
                .deleteQuestion(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            result.value = Resource.success(true)
                        },
                        {
                            result.value = Resource.error(it, false)
                        })
                .apply { addDisposable(this) }

        return result
    }

    fun getPagedQuestions(groupId: String, triggerNetworkRequest: Boolean): LiveData<PagingData<F3Question>> {
        // The lambda reads the user id and the current time each time the Pager asks for a new
        // paging source, not once when this method runs.
        val factory = {
            getDatabase().interestGroupQuestionDao().getQuestions(userId.get(), groupId, timeProvider.now())
        }

        val config = PagingConfig(pageSize = 25, initialLoadSize = 50)

        val pager = Pager(
                config = config,
                remoteMediator = QuestionsRemoteMediator(groupId, apiFunctions, getDatabase(), timeProvider, triggerNetworkRequest),
                pagingSourceFactory = factory)

        // cachedIn keeps loaded pages in viewModelScope, so observers that re-subscribe get them
        // again without a reload.
        return pager.liveData.cachedIn(viewModelScope)
    }

    fun setGroupId(igId: String) {
        // Only switch the question source when another group is shown
        if (igId != currentGroupId) {
            // Removing the old group's source first stops its later pages from overwriting the new
            // group's data.
            currentData?.also {
                questions.removeSource(it)
            }
            currentData = null
            currentGroupId = igId

            val involvedQuestions = getPagedQuestions(igId, true)
            currentData = involvedQuestions

            questions.addSource(involvedQuestions) {
                questions.value = it
            }
        }
    }

    fun getQuestions(): LiveData<PagingData<F3Question>> {
        return questions
    }


}
