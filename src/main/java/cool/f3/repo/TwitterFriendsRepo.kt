/*
 * Caches the user's Twitter friends in the local database and exposes them as a Resource list.
 * refresh() attaches a network-bound source that reads friends from the database and, when forced,
 * requests the first 25 from the API with the OAuth token and secret relays. fetchData() loads
 * further pages of 25 into the same cache. It uses the cached Twitter friend count to decide
 * whether another page exists.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.app.FilterRelay
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.friends.FriendsFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.CachedFriend
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class TwitterFriendsRepo @Inject constructor() : PagedRepository() {
    /**
     * Token and secret are read as the relays' current values each time a request is built, not
     * when injected.
     */
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthToken: FilterRelay<String>

    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecret: FilterRelay<String>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var friendsFunctions: FriendsFunctions

    private val resultsMediator = MediatorLiveData<Resource<List<ProfileWithTheme>>>()
    val results: LiveData<Resource<List<ProfileWithTheme>>>
        get() = resultsMediator
    /**
     * Source currently attached to resultsMediator. It is removed on the next refresh so that only
     * one source feeds the mediator.
     */
    private var currentResults: LiveData<Resource<List<ProfileWithTheme>>>? = null

    /**
     * Pages after the first are saved with false, while refresh saves its first page with true.
     */
    override fun fetchData(searchTerm: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<FriendsPage>() {
            override fun loadPage(pageCount: Int): Single<FriendsPage> {
                return apiFunctions.fetchTwitterFriends(
                        twitterOAuthToken.value,
                        twitterOAuthSecret.value,
                        pageCount,
                        25)
            }

            // fromCallable defers the DAO count until subscription instead of running it when the
            // getter is read. 75 cached friends allows another request; 60 means the last page was
            // short.
            override val pageCount: Single<Int> get() = Single.fromCallable { f3Database.tagDao().count(CachedFriend.SocialNetwork.TWITTER) }

            override fun isPageLoadable(pageCount: Int) = pageCount % 25 == 0

            // Emits true only when the page held exactly 25 friends.
            override fun saveResult(result: FriendsPage): Single<Boolean> {
                return Completable
                        .fromAction { friendsFunctions.saveFriends(result, CachedFriend.SocialNetwork.TWITTER, false) }
                        .andThen(Single.just(result.data.size == 25))
            }
        }

        pageLoader.loadPages()

        return pageLoader.result
    }

    fun refresh(forceRefresh: Boolean) {
        currentResults?.let {
            resultsMediator.removeSource(it)
        }

        val liveData = object : NetworkBoundResource<List<ProfileWithTheme>, FriendsPage>() {
            override fun createCall(): Single<FriendsPage> {
                return apiFunctions.fetchTwitterFriends(
                        twitterOAuthToken.value,
                        twitterOAuthSecret.value,
                        0,
                        25)
            }

            override fun loadFromDb(): LiveData<List<ProfileWithTheme>> {
                return f3Database.tagDao().getTagsLive(CachedFriend.SocialNetwork.TWITTER)
            }

            override fun saveCallResult(result: FriendsPage) {
                friendsFunctions.saveFriends(result, CachedFriend.SocialNetwork.TWITTER, true)
            }

            // The cached list is ignored, so forceRefresh alone decides whether the first page is
            // requested.
            override fun shouldFetch(cache: List<ProfileWithTheme>?): Boolean {
                return forceRefresh
            }
        }.result

        resultsMediator.addSource(liveData) {
            resultsMediator.value = it
        }

        // Stored after attaching so the following refresh can remove this source.
        currentResults = liveData
    }
}
