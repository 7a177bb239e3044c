/*
 * Tracks incoming follow requests for a user. observeRequests replaces the source behind one
 * shared MediatorLiveData with a network-bound resource that always fetches the first 25 requests,
 * caches them through the follow functions and reads the cached list from the database. fetchData
 * runs a page loader that accepts every page number, caches each fetched page and reports whether
 * it was full. The cached result count supplies the loader's page count.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.FollowerRequestsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.FollowRequest
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FollowRequestsRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var followFunctions: FollowFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions


    /**
     * The source currently feeding resultData, held so a later observeRequests call can remove it.
     */
    private var currentSource: LiveData<Resource<List<FollowRequest>>>? = null
    private val resultData = MediatorLiveData<Resource<List<FollowRequest>>>()

    /**
     * Exposed with the MediatorLiveData type rather than LiveData, so callers can also add sources
     * to it or set its value directly.
     */
    val followRequests: MediatorLiveData<Resource<List<FollowRequest>>>
        get() = resultData

    fun observeRequests(userId: String?) {
        // Removing the previous source first means switching users leaves only the newest source
        // updating resultData.
        currentSource?.also { resultData.removeSource(it) }
        val newSource = object : NetworkBoundResource<List<FollowRequest>, FollowerRequestsPage>() {
            override fun shouldFetch(list: List<FollowRequest>?): Boolean = true

            override fun createCall(): Single<FollowerRequestsPage> {
                // Here the user id comes before the offset and page size, unlike the chat page
                // calls.
                return apiFunctions.getFollowerRequestsPage(userId, 0, 25)
            }

            override fun loadFromDb(): LiveData<List<FollowRequest>> {
                return f3Database.searchDao().getSearchResults(userId)
            }

            override fun saveCallResult(result: FollowerRequestsPage) {
                followFunctions.cacheFollowerRequestsPage(userId, result)
            }
        }.result
        currentSource = newSource
        resultData.addSource(newSource) { resultData.value = it }
    }

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<FollowerRequestsPage>() {
            // Every page number is accepted, so no offset is filtered out before loading.
            override fun isPageLoadable(page: Int): Boolean = true

            override fun loadPage(page: Int): Single<FollowerRequestsPage> {
                return apiFunctions.getFollowerRequestsPage(userId, page, 25)
            }

            override fun saveResult(result: FollowerRequestsPage): Single<Boolean> {
                return Completable.fromAction {
                    followFunctions.cacheFollowerRequestsPage(userId, result, false)
                }.andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int> get() {
                // Counted for the same userId used when loading and caching pages.
                return f3Database.searchDao().countResults(userId)
            }
        }

        loader.loadPages()
        return loader.result
    }

}
