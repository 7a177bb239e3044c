/*
 * Pages through "accepted me" profiles from the API 25 at a time, stores each page through
 * bffFunctions, and exposes the stored list and the unlock counts as LiveData. fetchData drives
 * the paging: each page is saved without replacing earlier rows, then the unlock counts are
 * posted, then a Boolean tells whether the page was full. refresh builds a NetworkBoundResource
 * for page 0 only, which replaces the stored rows and updates the shared request-summary
 * preference. The result of each refresh feeds one mediator, so observers of friends keep the same
 * LiveData across refreshes.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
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

class BffLikedMeFriendsRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var bffFriendRequestSummary: Preference<BffFriendRequestsSummary>

    @Inject
    lateinit var bffFunctions: BffFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * The resource currently attached to friendsMediator, kept so the next refresh can detach it;
     * null until the first refresh.
     */
    private var friendsSource: LiveData<Resource<List<BffFriend>>>? = null
    /**
     * The only LiveData observers ever see; each refresh changes the source behind it, not the
     * object.
     */
    private val friendsMediator = MediatorLiveData<Resource<List<BffFriend>>>()
    val friends: LiveData<Resource<List<BffFriend>>>
        get() = friendsMediator

    /**
     * Written by both fetchData and refresh, so it holds the counts from whichever response
     * arrived last.
     */
    val unlocksSummary = MutableLiveData<UnlocksSummary>()

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val liveData = object : PageLoader<BFFAcceptedMeProfilesPage>() {
            override fun isPageLoadable(page: Int): Boolean = true

            override fun loadPage(page: Int): Single<BFFAcceptedMeProfilesPage> {
                return apiFunctions.fetchAcceptedMeProfiles(page, 25)
            }

            override fun saveResult(result: BFFAcceptedMeProfilesPage): Single<Boolean> {
                // A full page means more pages may follow
                return buildPageAction(result, false).andThen(Completable.fromAction {
                    // postValue is used because this runs inside the Rx chain, which need not be
                    // on the main thread.
                    unlocksSummary.postValue(UnlocksSummary(result.availableUnlockCount, result.totalUnlockCount))
                }).andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int> get() = f3Database.userDao().countBlockedRx()
        }

        // Paging starts here; callers follow its progress through the returned result.
        liveData.loadPages()

        return liveData.result
    }

    /**
     * The save is deferred until subscription so that it runs in order inside the saveResult
     * chain; replaceExisting false keeps the rows of earlier pages.
     */
    private fun buildPageAction(page: BFFAcceptedMeProfilesPage, replaceExisting: Boolean): Completable {
        return Completable.fromAction {
            bffFunctions.saveAcceptedMeProfilesPage(page, replaceExisting)
        }
    }

    fun refresh(refresh: Boolean) {
        // Without detaching, the old resource would keep writing into friendsMediator alongside
        // the new one.
        friendsSource?.let { friendsMediator.removeSource(it) }

        val x = object : NetworkBoundResource<List<BffFriend>, BFFAcceptedMeProfilesPage>() {
            override fun shouldFetch(data: List<BffFriend>?): Boolean {
                // The network is called only when the caller asks for it; with false, only the
                // database copy is emitted.
                return refresh
            }

            override fun createCall(): Single<BFFAcceptedMeProfilesPage> {
                // A refresh always reloads just the first page of 25.
                return apiFunctions.fetchAcceptedMeProfiles(0, 25)
            }

            override fun loadFromDb(): LiveData<List<BffFriend>> {
                return f3Database.userDao().getContactsLive()
            }

            override fun saveCallResult(result: BFFAcceptedMeProfilesPage) {
                unlocksSummary.postValue(UnlocksSummary(result.availableUnlockCount, result.totalUnlockCount))

                // copy changes only totalRequestsCount and keeps the other stored fields; for
                // example, a totalCount of 7L becomes 7.
                bffFriendRequestSummary.set(bffFriendRequestSummary.get().copy(totalRequestsCount = result.summary.totalCount.toInt()))
                // true replaces the stored rows with this first page, unlike the appending saves
                // in fetchData.
                bffFunctions.saveAcceptedMeProfilesPage(result, true)
            }
        }.result

        friendsMediator.addSource(x) {
            friendsMediator.value = it
        }
        friendsSource = x
    }

    data class UnlocksSummary(val availableCount: Int, val totalCount: Int)
}
