/*
 * Fetches a user's followers from the API and caches them through FollowFunctions, by one of two
 * paths. fetchData pages through results with a PageLoader. refreshFollowers re-fetches page 0
 * through a NetworkBoundResource and republishes the database-backed list through the results
 * mediator. userId must be assigned before either path runs, since every request and query reads
 * it. Each refresh swaps the mediator's single source, so results from an earlier query stop
 * reaching observers.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.Follower
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class FollowersRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var followFunctions: FollowFunctions

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Must be set before fetchData or refreshFollowers; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var userId: String

    /**
     * Passed unchanged as the second argument of getFollowers on both the paged and refresh paths;
     * this class never changes it.
     */
    var loaded = false

    /**
     * Holds the source now attached to resultsLiveData, so the next refresh can detach it.
     */
    private var followersData: LiveData<Resource<List<Follower>>>? = null

    // Private backing field
    private val resultsLiveData = MediatorLiveData<Resource<List<Follower>>>()

    override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
        val result = object : PageLoader<FollowsPage>() {
            override fun loadPage(page: Int): Single<FollowsPage> {
                // The page size is fixed at 25 here, matching the size check in saveResult.
                return apiFunctions.getFollowers(userId, loaded, page, 25, query)
            }

            override val pageCount: Single<Int>
                get() = f3Database.searchDao().countResultsByUser(userId, query)

            // For another user this is true only on pages that are multiples of 25 (0, 25, 50), so
            // page 3 returns false. When userId equals the signed-in id from currentUserId, every
            // page is loadable.
            override fun isPageLoadable(page: Int): Boolean {
                return (page % 25) == 0 || currentUserId.get() == userId
            }

            // Caches the page with false as the last flag, then emits true only when the page held
            // exactly 25 entries; a page of 12 entries yields false.
            override fun saveResult(result: FollowsPage): Single<Boolean> {
                return Completable.fromAction {
                    followFunctions.cacheFollowsPage(userId, query, result, false)
                }
                        .andThen(Single.just(result.data.size == 25))
            }
        }

        result.loadPages()
        return result.result
    }

    fun refreshFollowers(query: String?) {
        // Detaching the previous source first means only the newest refresh writes into
        // resultsLiveData, so emissions from two queries cannot interleave.
        followersData?.let(resultsLiveData::removeSource)
        val data = object : NetworkBoundResource<List<Follower>, FollowsPage>() {
            override fun createCall(): Single<FollowsPage> {
                return apiFunctions.getFollowers(userId, loaded, 0, 25, query)
            }

            override fun loadFromDb(): LiveData<List<Follower>> {
                return f3Database.searchDao().getSearchResultsLive(userId, query)
            }

            // Always true, so every refresh makes a network request whatever rows are cached.
            override fun shouldFetch(data: List<Follower>?): Boolean {
                return true
            }

            override fun saveCallResult(result: FollowsPage) {
                // Leaves the last flag of cacheFollowsPage at its default, unlike fetchData, which
                // passes false.
                followFunctions.cacheFollowsPage(userId, query, result)
            }
        }.result
        followersData = data

        resultsLiveData.addSource(data) { resultsLiveData.value = it }
    }

    /**
     * Observers keep this same instance across refreshes; only its source is replaced.
     */
    val results: MediatorLiveData<Resource<List<Follower>>>
        get() = resultsLiveData
}
