/*
 * Loads the friends list two ways on top of four abstract hooks for the network call, database
 * query, count and save. fetchData builds a PageLoader that requests pages of PAGE_SIZE and saves
 * each one with refresh false. observeFriends builds a NetworkBoundResource for page 0 that saves
 * with refresh true and feeds the single friendsResult LiveData. Subclasses pick the social
 * network through those hooks, and the injected fields must be set before either entry point runs.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.friends.FriendsFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

abstract class BaseFriendsRepository : PagedRepository() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var friendsFunctions: FriendsFunctions

    /**
     * Source currently feeding friendsResult, kept so the next observeFriends call can detach it.
     */
    private var currentSource: LiveData<Resource<List<ProfileWithTheme>>>? = null
    private val friendsResult = MediatorLiveData<Resource<List<ProfileWithTheme>>>()

    protected abstract fun fetchFriendsPage(accessToken: String?, page: Int, pageSize: Int): Single<FriendsPage>

    protected abstract fun loadFriendsFromDb(): LiveData<List<ProfileWithTheme>>

    protected abstract fun countFriends(): Single<Int>

    protected abstract fun saveFriendsPage(result: FriendsPage, refresh: Boolean)

    fun getFriendsResultLiveData(): LiveData<Resource<List<ProfileWithTheme>>> = friendsResult

    override fun fetchData(accessToken: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<FriendsPage>() {
            override fun loadPage(page: Int): Single<FriendsPage> =
                fetchFriendsPage(accessToken, page, PAGE_SIZE)

            override val pageCount: Single<Int> get() = countFriends()

            // Only multiples of PAGE_SIZE pass: 0, 25 and 50 give true, while 30 gives false.
            override fun isPageLoadable(page: Int): Boolean {
                return page % PAGE_SIZE == 0
            }

            // The page is saved before the size check, so a page of 25 items yields true and one
            // of 12 yields false.
            override fun saveResult(result: FriendsPage): Single<Boolean> {
                // True means we got full page so there is more to load
                return Completable.fromAction { saveFriendsPage(result, false) }
                        .andThen(Single.just(result.data.size == PAGE_SIZE))
            }
        }
        loader.loadPages()
        return loader.result
    }

    fun observeFriends(accessToken: String, refresh: Boolean) {
        // Detaching the previous source first stops an older request from overwriting the result
        // of this one.
        currentSource?.let {
            friendsResult.removeSource(it)
        }

        val source: LiveData<Resource<List<ProfileWithTheme>>> = object : NetworkBoundResource<List<ProfileWithTheme>, FriendsPage>() {
            override fun createCall(): Single<FriendsPage> = fetchFriendsPage(accessToken, 0, PAGE_SIZE)

            override fun loadFromDb(): LiveData<List<ProfileWithTheme>> = loadFriendsFromDb()

            override fun saveCallResult(request: FriendsPage) {
                saveFriendsPage(request, true)
            }

            // With refresh false the network call is skipped and only the cached rows are emitted.
            override fun shouldFetch(cached: List<ProfileWithTheme>?): Boolean = refresh
        }.result

        friendsResult.addSource(source) {
            friendsResult.value = it
        }

        currentSource = source
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
