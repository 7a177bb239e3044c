/*
 * Fetches the accounts a user follows and caches them through FollowFunctions.cacheFollowing.
 * fetchData pages through results with a PageLoader. refreshFollowings reloads page 0 through a
 * NetworkBoundResource and feeds the userDao2 live list into the results mediator. userId must be
 * set before either path runs. The signed-in id from currentUserId decides two things: which count
 * query sizes the paging, and whether every page is loadable.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.Following
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class FollowingsRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var followFunctions: FollowFunctions

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Must be assigned before fetchData or refreshFollowings, because both the API calls and the
     * DAO queries read it.
     */
    lateinit var userId: String

    /**
     * The source currently feeding resultsLiveData, kept so the next refresh can remove it first.
     */
    private var followingsData: LiveData<Resource<List<Following>>>? = null

    // Private backing field
    private val resultsLiveData = MediatorLiveData<Resource<List<Following>>>()

    override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
        val result = object : PageLoader<FollowsPage>() {
            override fun loadPage(page: Int): Single<FollowsPage> {
                return apiFunctions.getFollowings(userId, page, 25, query)
            }

            // Because of fromCallable, the preference read and the DAO count run only on
            // subscription, so the branch uses the userId set at that moment.
            override val pageCount: Single<Int>
                get() = Single.fromCallable {
                    // The current user's own followings use a different count query
                    if (userId == currentUserId.get()) {
                        f3Database.userDao2().countByUser(userId, query)
                    } else {
                        f3Database.userDao2().countAll(userId, query)
                    }
                }

            override fun isPageLoadable(page: Int): Boolean {
                // For another user only pages 0, 25, 50 and so on pass. For the signed-in user
                // every page passes, so page 7 is loadable only in that case.
                return (page % 25) == 0 || currentUserId.get() == userId
            }

            override fun saveResult(result: FollowsPage): Single<Boolean> {
                // Caches with false as the last flag, then reports true only for a full page of 25
                // entries; a page of 25 gives true and a page of 24 gives false.
                return Completable.fromAction {
                    followFunctions.cacheFollowing(userId, query, result, false)
                }
                    .andThen(Single.just(result.data.size == 25))
            }
        }

        result.loadPages()
        return result.result
    }

    fun refreshFollowings(query: String?) {
        // Removing the old source keeps a stale query from overwriting results after a new refresh
        // starts.
        followingsData?.let(resultsLiveData::removeSource)
        val data = object : NetworkBoundResource<List<Following>, FollowsPage>() {
            override fun createCall(): Single<FollowsPage> {
                return apiFunctions.getFollowings(userId, 0, 25, query)
            }

            override fun loadFromDb(): LiveData<List<Following>> {
                return f3Database.userDao2().getUsersLive(userId, query)
            }

            // Returns true unconditionally, so cached rows are shown and then replaced by a
            // network fetch each time.
            override fun shouldFetch(data: List<Following>?): Boolean {
                return true
            }

            override fun saveCallResult(result: FollowsPage) {
                // Relies on the default last flag of cacheFollowing, while the paged path passes
                // false explicitly.
                followFunctions.cacheFollowing(userId, query, result)
            }
        }.result
        followingsData = data

        // Each emission of the new resource is copied straight into the shared mediator.
        resultsLiveData.addSource(data) { resultsLiveData.value = it }
    }

    val results: MediatorLiveData<Resource<List<Following>>>
        get() = resultsLiveData
}
