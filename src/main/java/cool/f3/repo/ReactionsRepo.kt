/*
 * Loads the reaction answers of one answer, each with its profile, from the server into the
 * database and exposes them as LiveData. load records the answer id and moves results onto a new
 * NetworkBoundResource that reads the stored replies and fetches the first 25. fetchData then
 * pages further through the same id with a PageLoader. load must therefore run before fetchData,
 * or the lateinit id is read unset and Kotlin throws.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ReactionsRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    private lateinit var answerId: String

    private var previousSource: LiveData<Resource<List<AnswerWithProfile>>>? = null

    private val results = MediatorLiveData<Resource<List<AnswerWithProfile>>>()

    public override fun fetchData(tag: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<AnswersPage>() {

            public override fun loadPage(currentPage: Int): Single<AnswersPage> {
                return apiFunctions.getAnswerReactions(answerId, currentPage, 25)
            }

            public override val pageCount: Single<Int> get() {
                // The number of reactions already stored for this answer serves as the page count.
                return f3Database.answerLiveDao().countAnswersRx(answerId)
            }

            public override fun isPageLoadable(currentPage: Int): Boolean {
                // No page is ever refused here.
                return true
            }

            public override fun saveResult(dataPage: AnswersPage): Single<Boolean> {
                // Emits true only after the save completes and only when the page held 25 answers;
                // a page of 24 gives false.
                return answerFunctions.saveAnswerPageAsync(answerId, dataPage)
                        .andThen(Single.just(dataPage.answers.size == 25))
            }
        }

        loader.loadPages()

        return loader.result
    }

    fun load(answerId: String, forceRefresh: Boolean) {
        this.answerId = answerId

        // Detaching the old source stops an earlier answer's rows from reaching results once the
        // id changes.
        this.previousSource?.let { source ->
            results.removeSource(source)
        }

        val newSource = object : NetworkBoundResource<List<AnswerWithProfile>, AnswersPage>() {

            override fun loadFromDb(): LiveData<List<AnswerWithProfile>> {
                return f3Database.answerLiveDao().getRepliesLive(answerId)
            }

            override fun shouldFetch(results: List<AnswerWithProfile>?): Boolean {
                // Returns forceRefresh whatever the cached rows are, including null or empty.
                return forceRefresh
            }

            override fun createCall(): Single<AnswersPage> {
                return apiFunctions.getAnswerReactions(answerId,0, 25)
            }

            override fun saveCallResult(items: AnswersPage) {
                // forceRefresh is passed on to the save, so a forced load and a plain one store
                // the first page with different flags.
                answerFunctions.saveAnswerPage(answerId,items, forceRefresh)
            }

        }.result

        results.addSource(newSource) {
            results.setValue(it)
        }

        previousSource = newSource
    }

    fun getResults(): LiveData<Resource<List<AnswerWithProfile>>> {
        return results
    }
}
