/*
 * Keeps profile search results in the local database and exposes them through results. search()
 * builds a network-bound source that always requests the first 25 matches, stores them by
 * replacing the query's earlier positions, and reads the rows back from the database. fetchData()
 * then appends further pages of 25 to the same cache. Both paths write through storePage, which
 * keys each row by query and position.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItemPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.UsernameSearchCache
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SearchRepo @Inject constructor() : PagedRepository() {
    /**
     * Source currently feeding results. It is kept so the next search can detach it before
     * attaching a new one; otherwise old and new queries would both push values.
     */
    private var searchResults: LiveData<Resource<List<BasicProfileWithFeedItem2>>>? = null

    /**
     * Emits the Resource of whichever query search() last attached. After a blank query it keeps
     * its last value but is no longer updated.
     */
    val results = MediatorLiveData<Resource<List<BasicProfileWithFeedItem2>>>()

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    /**
     * Loads later pages for query, which must be non-null because every callback dereferences it
     * with !!.
     */
    override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<BasicProfilesWithFeedItemPage>() {
            override fun loadPage(offset: Int): Single<BasicProfilesWithFeedItemPage> {
                return apiFunctions.searchProfiles(query!!, offset, 25)
            }

            // The stored row count for the query, read from the database, is what the loader uses
            // to judge whether another page exists.
            override val pageCount: Single<Int> get() {
                return f3Database.profileDao().countProfileItemsRx(query!!)
            }

            // Another page is tried only when the cache holds a whole number of pages. 50 rows
            // qualifies; 37 does not, since the last page came back short.
            override fun isPageLoadable(pageCount: Int) = pageCount % 25 == 0

            // Appends without wiping, so rows from page one stay. The result is true only for a
            // full page of 25.
            override fun saveResult(result: BasicProfilesWithFeedItemPage): Single<Boolean> {
                return Completable
                        .fromAction {
                            storePage(query!!, result, false)
                        }
                        .andThen(Single.just(result.data.size == 25))
            }
        }

        pageLoader.loadPages()

        return pageLoader.result
    }

    // Saves the page's profiles and their positions for the query; wipe clears earlier positions first.
    private fun storePage(query: String, page: BasicProfilesWithFeedItemPage, wipe: Boolean) {
        val offset = page.pagingResponse.offset
        val items = page.data
        val searchResults = items.mapIndexed { index, it ->
            UsernameSearchCache(it.userId, query, index + offset)
        }

        f3Database.runInTransaction {
            if (wipe) {
                f3Database.profileDao().deleteUsernameSearchResults(query)
            }

            profileFunctions.saveBasicProfiles(items)
            f3Database.profileDao().insertProfileExtras(searchResults)
        }
    }

    fun search(query: String) {
        // The previous query is detached first, even when the new one turns out blank.
        searchResults?.let {
            results.removeSource(it)
        }

        if (query.isBlank()) {
            return
        }

        val liveData = object : NetworkBoundResource<List<BasicProfileWithFeedItem2>, BasicProfilesWithFeedItemPage>() {
            override fun createCall(): Single<BasicProfilesWithFeedItemPage> {
                return apiFunctions.searchProfiles(query, 0, 25)
            }

            override fun loadFromDb(): LiveData<List<BasicProfileWithFeedItem2>> {
                return f3Database.profileDao().getUsernameSearchResultsLive(query)
            }

            override fun saveCallResult(result: BasicProfilesWithFeedItemPage) {
                storePage(query, result, true)
            }

            // Always fetches, so cached rows for the query are replaced by a wiping store of the
            // first page.
            override fun shouldFetch(cached: List<BasicProfileWithFeedItem2>?): Boolean {
                return true
            }
        }.result

        searchResults = liveData

        results.addSource(liveData) {
            results.value = it
        }
    }
}
