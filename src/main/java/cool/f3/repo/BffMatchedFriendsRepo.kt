/*
 * Pages through matched profiles 25 at a time and stores each page through bffFunctions. The
 * stored friends list is exposed as LiveData. fetchData appends pages through a PageLoader and
 * reports whether each page was full. refresh builds a NetworkBoundResource for page 0 that
 * replaces the stored rows and overwrites the whole request-summary preference with values built
 * from that page. Each refresh swaps the single source behind friendsMediator, and no unlock
 * counts are tracked here.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage
import cool.f3.data.api.ApiFunctions
import cool.data.bff.BffFriendRequestsSummary
import cool.data.bff.BffFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.BffFriend
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class BffMatchedFriendsRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var summary: Preference<BffFriendRequestsSummary>

    @Inject
    lateinit var bffFunctions: BffFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * The source currently feeding friendsMediator; null until refresh first runs, then detached
     * and replaced on every call.
     */
    private var friendsSource: LiveData<Resource<List<BffFriend>>>? = null
    private val friendsMediator = MediatorLiveData<Resource<List<BffFriend>>>()
    val friends: LiveData<Resource<List<BffFriend>>>
        get() = friendsMediator

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val liveData = object : PageLoader<BFFMatchedProfilesPage>() {
            // Only multiples of 25 pass: 0, 25 and 50 are loadable, while 10 or 26 are not.
            override fun isPageLoadable(page: Int): Boolean = page % 25 == 0

            override fun loadPage(page: Int): Single<BFFMatchedProfilesPage> {
                return apiFunctions.fetchMatchedProfiles(page, 25)
            }

            override fun saveResult(result: BFFMatchedProfilesPage): Single<Boolean> {
                // A full page means more pages may follow
                return buildPageAction(result, false)
                        .andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int> get() = f3Database.userDao().countFriendsRx()
        }

        // Starts paging; the returned result reports progress.
        liveData.loadPages()

        return liveData.result
    }

    /**
     * Runs only on subscription; false keeps the rows already stored from earlier pages.
     */
    private fun buildPageAction(page: BFFMatchedProfilesPage, replaceExisting: Boolean): Completable {
        return Completable.fromAction {
            bffFunctions.saveMatchedProfilesPage(page, replaceExisting)
        }
    }

    fun refresh(refresh: Boolean) {
        // Drop the previous source first so that two resources never write into the mediator at
        // once.
        friendsSource?.let { friendsMediator.removeSource(it) }

        val x = object : NetworkBoundResource<List<BffFriend>, BFFMatchedProfilesPage>() {
            override fun shouldFetch(data: List<BffFriend>?): Boolean {
                // With false, only the database rows are emitted and no network call is made.
                return refresh
            }

            override fun createCall(): Single<BFFMatchedProfilesPage> {
                return apiFunctions.fetchMatchedProfiles(0, 25)
            }

            override fun loadFromDb(): LiveData<List<BffFriend>> {
                return f3Database.userDao().getFriendsLive()
            }

            override fun saveCallResult(result: BFFMatchedProfilesPage) {
                // The page is stored first, then the whole summary is replaced by one built from
                // this page, rather than copying in a single field.
                bffFunctions.saveMatchedProfilesPage(result, true)
                summary.set(
                        BffFriendRequestsSummary.fromPage(result)
                )
            }
        }.result

        friendsMediator.addSource(x) {
            friendsMediator.value = it
        }
        friendsSource = x
    }
}
