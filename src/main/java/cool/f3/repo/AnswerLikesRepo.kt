/*
 * Exposes the likes on an answer in two ways. fetchData walks pages of the likes API and writes
 * each page to the database. observeLikes publishes a database-backed list through mediator. Both
 * use PAGE_SIZE-entry pages and store them through answersFunctions.saveAnswerLikes. The injected
 * fields must be set before either method runs.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.AnswerLikesPage
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AnswerLikesRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    /**
     * Created once with the repo, so the UI can observe it a single time while observeLikes swaps
     * what feeds it.
     */
    val mediator = MediatorLiveData<Resource<List<AnswerLike2>>>()
    /**
     * Null until the first observeLikes call; kept only so the next call can detach it.
     */
    private var currentLikes: LiveData<Resource<List<AnswerLike2>>>? = null

    public override fun fetchData(answerId: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<AnswerLikesPage>() {
            override fun loadPage(page: Int): Single<AnswerLikesPage> {
                // answerId!! throws NullPointerException here when fetchData was given null.
                return apiFunctions.getAnswerLikes(answerId!!, page, PAGE_SIZE)
            }

            override fun saveResult(result: AnswerLikesPage): Single<Boolean> {
                // Saves first, then reports whether the page was full: 25 rows give true, 24 give
                // false.
                return Completable.fromAction { answersFunctions.saveAnswerLikes(answerId!!, result) }
                        .andThen(Single.just(result.data.size == PAGE_SIZE))
            }

            override val pageCount: Single<Int> get() {
                // The count runs when the Single is subscribed, not when the getter is read.
                return Single.fromCallable { f3Database.answerLiveDao().countAnswers(answerId!!) }
            }

            // Only offsets at a page boundary can have a next page
            override fun isPageLoadable(page: Int): Boolean {
                return page % PAGE_SIZE == 0
            }
        }
        pageLoader.loadPages()

        return pageLoader.result
    }

    fun observeLikes(answerId: String, forceRefresh: Boolean) {
        // Without this, the previous answer's source would keep writing into mediator alongside
        // the new one.
        currentLikes?.let {
            mediator.removeSource(it)
        }

        val likes = object : NetworkBoundResource<List<AnswerLike2>, AnswerLikesPage>() {
            override fun createCall(): Single<AnswerLikesPage> {
                return apiFunctions.getAnswerLikes(answerId, 0, PAGE_SIZE)
            }

            override fun loadFromDb(): LiveData<List<AnswerLike2>> {
                return f3Database.answerLiveDao().getAnswerLikesLive(answerId)
            }

            override fun saveCallResult(result: AnswerLikesPage) {
                answersFunctions.saveAnswerLikes(answerId, result, true)
            }

            override fun shouldFetch(data: List<AnswerLike2>?): Boolean {
                // The cached list is used as is only when it has rows and no refresh was asked
                // for.
                return forceRefresh || data == null || data.isEmpty()
            }
        }.result
        currentLikes = likes

        mediator.addSource(likes) {
            mediator.value = it
        }
    }

    companion object {
        const val PAGE_SIZE = 25
    }
}
