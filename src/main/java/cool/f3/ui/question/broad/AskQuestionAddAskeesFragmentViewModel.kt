/*
 * Backs the screen that picks who receives a broadcast question: it sends the question through
 * ApiFunctions and exposes a searchable, paged list of askees. Each send call returns a new
 * LiveData that starts as loading and is set once by one of the nested consumers on the main
 * thread. searchAskees must run first, because it builds the paginator that reloadWithQuery,
 * canLoadMore and isLoading consult. It also swaps that paginator's state into the results
 * mediator. The repo's own results LiveData carries the search status that reloadWithQuery and
 * isLoading check before acting.
 */
package cool.f3.ui.question.broad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import com.google.common.base.Joiner
import cool.f3.data.api.ApiFunctions
import cool.f3.repo.AskeesRepo
import cool.f3.repo.InterestGroupsRepo
import cool.f3.repo.pagination.PagedDataObserver
import cool.f3.repo.pagination.PagedRepository
import cool.f3.repo.pagination.PagingState
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class AskQuestionAddAskeesFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject
    lateinit var followingsRepo: AskeesRepo

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    /**
     * State LiveData of the current paginator, kept so it can be detached from results when a new
     * search replaces the paginator.
     */
    private var pagedResult: LiveData<PagingState>? = null
    private var paginator: PagedDataObserver? = null

    /**
     * Stable LiveData handed out by getPagingResults; only its source changes between searches, so
     * observers never need to resubscribe.
     */
    private val results = MediatorLiveData<PagingState>()

    fun askQuestion(
        questionText: String,
        askAround: Boolean,
        askFollowers: Boolean,
        dailySend: Boolean,
        userIds: List<String>,
        topicId: String?
    ): LiveData<Resource<Boolean>> {
        // The loading value is set before subscribing, so an observer attached right away sees
        // loading rather than no value.
        val data = MutableLiveData<Resource<Boolean>>().apply {
            value = Resource.loading(false)
        }

        // The request runs on the IO scheduler and results return on the main thread, where the
        // consumers may set LiveData.value directly.
        val disposable = apiFunctions.askQuestion(questionText, askAround, askFollowers, dailySend, userIds, topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AskeesSuccessConsumer(data), AskeesErrorConsumer(data))
        addDisposable(disposable)

        return data
    }

    fun askQuestionExcluding(
        questionText: String,
        askAround: Boolean,
        askFollowers: Boolean,
        dailySend: Boolean,
        excludeIdsList: List<String>,
        topicId: String?
    ): LiveData<Resource<Boolean>> {
        val data = MutableLiveData<Resource<Boolean>>().apply {
            value = Resource.loading(false)
        }

        // Ids go out as one comma-separated string, e.g. ["a","b"] becomes "a,b"; an empty list is
        // sent as null.
        val excludedFriends = if (excludeIdsList.isNotEmpty()) Joiner.on(',').join(excludeIdsList) else null

        val disposable = apiFunctions.askQuestionExcluding(questionText, askAround, askFollowers, dailySend, excludedFriends, topicId = topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExcludeAskeesSuccessConsumer(data), ExcludeAskeesErrorConsumer(data))
        addDisposable(disposable)

        return data
    }

    fun reloadWithQuery(query: String?) {
        val status = getAskeesResult().value?.status

        // Skips reloading while the repo reports a load in progress; before any search there is no
        // paginator, so nothing happens.
        if (status != ResourceStatus.LOADING) {
            paginator?.load(query)
        }
    }

    fun searchAskees(query: String) {
        // The paginator is rebuilt before the repo refresh starts.
        observePagedResults(followingsRepo)
        followingsRepo.refreshSearch(query)
    }

    fun getPagingResults(): LiveData<PagingState> {
        return results
    }

    fun getAskeesResult(): MediatorLiveData<Resource<AskeesRepo.AskeesResult>> {
        return followingsRepo.results
    }

    fun canLoadMore(): Boolean {
        // With no paginator yet, or no state value, this answers true.
        return paginator?.state?.value?.hasMore ?: true
    }

    fun isLoading(): Boolean {
        val status = getAskeesResult().value?.status

        // Reports loading when the repo is loading, when the paginator is running, or when there
        // is no paginator or state value at all.
        return status == ResourceStatus.LOADING || paginator?.state?.value?.isRunning ?: true
    }

    private fun observePagedResults(repository: PagedRepository) {
        // Detaching the old state and clearing the value keeps a previous search's paging state
        // from reaching observers.
        pagedResult?.apply {
            results.removeSource(this)
            results.value = null
        }

        paginator = PagedDataObserver(repository).also {
            pagedResult = it.state
            results.addSource(pagedResult!!) { data ->
                results.value = data
            }
        }
    }

    private class AskeesSuccessConsumer(private val data: MutableLiveData<Resource<Boolean>>) : Consumer<NewQuestionResult> {
        override fun accept(result: NewQuestionResult) {
            // Success is true only when the returned result exceeds 1, e.g. 2 gives true and 1
            // gives false.
            data.value = Resource.success(result.result > 1)
        }
    }

    private class AskeesErrorConsumer(private val data: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors carry false as data alongside the throwable.
            data.value = Resource.error(t, false)
        }
    }

    private class ExcludeAskeesSuccessConsumer(private val data: MutableLiveData<Resource<Boolean>>) : Consumer<NewQuestionResult> {
        override fun accept(result: NewQuestionResult) {
            // Same mapping as the plain send, e.g. 3 gives true.
            data.value = Resource.success(result.result > 1)
        }
    }

    private class ExcludeAskeesErrorConsumer(private val data: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            data.value = Resource.error(t, false)
        }
    }
}
