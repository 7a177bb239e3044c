/*
 * Serves the signed-in user's follower list for a given user id as LiveData, read from the
 * database and refreshed over the network. loadFollowers replaces the single source behind
 * followersLiveData with a new network-bound resource that fetches page 0 and caches it. fetchData
 * runs a page loader that requests further pages and caches each one. Both paths key the cached
 * rows by the current user id preference and the userId argument, so observers of
 * followersLiveData also see pages stored by fetchData.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.db.pojo.Follower
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.FollowersPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.db.F3Database
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class MyFollowersRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var followFunctions: FollowFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Callers observe this stable output while loadFollowers swaps its source, so they do not need
     * to re-subscribe when the user id changes.
     */
    private val followersData = MediatorLiveData<Resource<List<Follower>>>()

    private var followersSource: LiveData<Resource<List<Follower>>>? = null

    val followersLiveData: MediatorLiveData<Resource<List<Follower>>>
        get() = this.followersData

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<FollowersPage>() {
            override fun loadPage(page: Int): Single<FollowersPage> {
                return apiFunctions.getMyFollowers(userId, page, LIMIT)
            }

            override val pageCount: Single<Int> get() {
                return f3Database.searchDao().countResultsByUser(currentUserId.get(), userId)
            }

            // Every page number passes this check, so this loader filters no pages.
            override fun isPageLoadable(page: Int): Boolean = true

            // Caches the page, then emits whether it held exactly LIMIT items: 25 follower rows
            // yield true and 12 yield false.
            override fun saveResult(data: FollowersPage): Single<Boolean> {
                return Completable
                    .fromAction { cachePage(userId, data) }
                    .andThen(Single.just(data.data.size == LIMIT))
            }

            // Uses the four-argument cache call with false, while loadFollowers uses the shorter
            // form for page 0.
            private fun cachePage(query: String?, page: FollowersPage) {
                followFunctions.cacheFollowersPage(currentUserId.get(), query, page, false)
            }
        }

        pageLoader.loadPages()

        return pageLoader.result
    }

    fun loadFollowers(userId: String?) {
        // Detaches the previous resource first, so a resource for an earlier user id stops writing
        // into followersData.
        if (followersSource != null) {
            this.followersData.removeSource(followersSource!!)
        }

        followersSource = object : NetworkBoundResource<List<Follower>, FollowersPage>() {
            override fun createCall(): Single<FollowersPage> {
                return apiFunctions.getMyFollowers(userId, 0, LIMIT)
            }

            override fun shouldFetch(data: List<Follower>?): Boolean = true

            override fun loadFromDb(): LiveData<List<Follower>> {
                return f3Database.searchDao().getSearchResultsLive(currentUserId.get(), userId)
            }

            override fun saveCallResult(data: FollowersPage) {
                followFunctions.cacheFollowersPage(currentUserId.get(), userId, data)
            }
        }.result

        followersData.addSource(followersSource!!) { followers -> this.followersData.value = followers}
    }

    companion object {
        private const val LIMIT = 25
    }
}
