/*
 * Exposes the views on an answer, paged into the database by fetchData and observed through
 * mediator by observeViews. Both request pages of PAGE_SIZE entries from
 * apiFunctions.getAnswerViews and store them with answersFunctions.saveAnswerViews. Each
 * observeViews call builds a fresh resource and replaces the previous mediator source, so
 * observers of mediator only ever see the latest answer's data.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.AnswerView2
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.AnswerViewsPage
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AnswerViewsRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    val mediator = MediatorLiveData<Resource<List<AnswerView2>>>()
    /**
     * Null until observeViews first runs; remembered so the next call can remove it from mediator.
     */
    private var currentViews: LiveData<Resource<List<AnswerView2>>>? = null

    public override fun fetchData(answerId: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<AnswerViewsPage>() {
            override fun loadPage(page: Int): Single<AnswerViewsPage> {
                return apiFunctions.getAnswerViews(answerId!!, page, PAGE_SIZE)
            }

            override val pageCount: Single<Int> get() {
                // Counted lazily at subscription; answerId!! throws NullPointerException there if
                // fetchData received null.
                return Single.fromCallable { f3Database.answerLiveDao().countGroupAnswers(answerId!!) }
            }

            // Only offsets at a page boundary can have a next page
            override fun isPageLoadable(page: Int): Boolean {
                return page % PAGE_SIZE == 0
            }

            override fun saveResult(result: AnswerViewsPage): Single<Boolean> {
                // Saves using the offset the server echoed in pagingResponse, converted to Long,
                // then yields true only when all 25 rows came back.
                return Completable.fromAction { answersFunctions.saveAnswerViews(answerId!!, result, offset = result.pagingResponse.offset.toLong()) }
                        .andThen(Single.just(result.data.size == PAGE_SIZE))
            }
        }
        pageLoader.loadPages()

        return pageLoader.result
    }

    fun observeViews(answerId: String, forceRefresh: Boolean) {
        // Detaching first keeps an earlier answer's updates from reaching mediator after the
        // switch.
        currentViews?.let { views ->
            mediator.removeSource(views)
        }

        val views = object : NetworkBoundResource<List<AnswerView2>, AnswerViewsPage>() {
            override fun saveCallResult(item: AnswerViewsPage) {
                // forceRefresh is passed straight through as the third argument.
                answersFunctions.saveAnswerViews(answerId, item, forceRefresh)
            }

            override fun shouldFetch(data: List<AnswerView2>?): Boolean {
                // A null list is treated like an empty one, so both trigger a fetch.
                return forceRefresh || data?.isEmpty() ?: true
            }

            override fun loadFromDb(): LiveData<List<AnswerView2>> {
                return f3Database.answerLiveDao().getAnswerViewsLive(answerId)
            }

            override fun createCall(): Single<AnswerViewsPage> {
                return apiFunctions.getAnswerViews(answerId, 0, PAGE_SIZE)
            }
        }.result

        currentViews = views

        mediator.addSource(views) {
            mediator.value = it
        }
    }

    companion object {
        const val PAGE_SIZE = 25
    }
}
