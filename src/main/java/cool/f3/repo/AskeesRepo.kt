/*
 * Searches askee profiles over the API and caches them in the profile tables, then exposes them in
 * two ways. fetchData drives a PageLoader whose result reports, per saved page, whether a full
 * page arrived. refreshSearch always fetches the first page, then emits the stored summary and
 * profiles for the query into the shared resultLiveData. Both paths save through storeProfiles,
 * which writes profiles, the search summary and per-profile positions in one database transaction;
 * only the refresh path clears earlier rows first.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import cool.f3.api.rest.model.v1.BasicProfilesPage
import cool.f3.api.rest.model.v1.BasicProfilesPageWithFollowerCount
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.AskeesSearchCache
import cool.app.db.entities.AskeesResult as AskeesSearchResult
import cool.app.db.entities.BasicProfileIn
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AskeesRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    private val resultLiveData = MediatorLiveData<Resource<AskeesResult>>()

    private var sourceLiveData: LiveData<Resource<AskeesResult>>? = null

    val results: MediatorLiveData<Resource<AskeesResult>>
        get() = resultLiveData

    /**
     * query must be non-null: each override applies !!, so a null query throws
     * NullPointerException once the loader calls one of them.
     */
    override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
        val pageLoader = object : PageLoader<BasicProfilesPageWithFollowerCount>() {

            override fun loadPage(page: Int): Single<BasicProfilesPageWithFollowerCount>
                    = apiFunctions.searchAskees(query!!, page, 25)

            override val pageCount: Single<Int> get()
                    = f3Database.profileDao().getAskeesCount(query!!)

            // Worked through: pages 0, 25 and 50 pass, while 10 or 30 do not.
            override fun isPageLoadable(page: Int): Boolean
                    = page % 25 == 0

            // A full page means more results may follow
            override fun saveResult(result: BasicProfilesPageWithFollowerCount): Single<Boolean>
                    = Completable
                    .fromAction { storeProfiles(query!!, result, false) }
                    .andThen(
                            Single.just(result.data.size == 25)
                    )
        }
        // Starts the loader before its result is returned, so the caller receives a stream for
        // work already under way.
        pageLoader.loadPages()
        return pageLoader.result
    }

    /**
     * Converts one API page into profile rows plus position links, then persists them together.
     */
    private fun storeProfiles(query: String, page: BasicProfilesPage, forceFetch: Boolean) {
        val pagingResponse = page.pagingResponse
        val offset = pagingResponse.offset
        val profileItems = ArrayList<BasicProfileIn>()
        val askeeSearchCaches = ArrayList<AskeesSearchCache>(page.data.size)

        // Positions are absolute, shifted by the page offset
        page.data.forEachIndexed { index, item ->
            profileItems.add(BasicProfileIn.fromBasicProfile(item))
            // For a page with offset 25, the item at index 3 is stored at position 28.
            askeeSearchCaches.add(
                    AskeesSearchCache(query,
                            item.userId,
                            index + offset
                    )
            )
        }

        // The total count comes from the page summary, so it reflects the whole search rather than
        // this page's size.
        val searchResult = AskeesSearchResult(query, page.summary.totalCount)
        // Running in a transaction means readers never see the deletion without the new rows, and
        // a failure part way rolls back every write.
        f3Database.runInTransaction {
            persistSearch(forceFetch, query, profileItems, searchResult, askeeSearchCaches)
        }
    }

    private fun persistSearch(forceFetch: Boolean, query: String, profileItems: List<BasicProfileIn>, searchResult: AskeesSearchResult, askeeSearchCaches: List<AskeesSearchCache>) {
        val profileDao = f3Database.profileDao()
        // Only refreshSearch passes true, clearing the query's earlier askees so stale entries do
        // not mix with the new first page.
        if (forceFetch) {
            profileDao.deleteAskees(query)
        }

        profileDao.insertProfiles(profileItems)
        profileDao.insertProfileLink(searchResult)
        profileDao.insertProfileLinks(askeeSearchCaches)
    }

    /**
     * Replaces the stream feeding results with a fresh search for this query, removing the
     * previous one first so old queries stop emitting.
     */
    fun refreshSearch(query: String) {
        sourceLiveData?.let {
            resultLiveData.removeSource(it)
        }

        val liveData = object : NetworkBoundResource<AskeesResult, BasicProfilesPageWithFollowerCount>() {
            override fun createCall(): Single<BasicProfilesPageWithFollowerCount> = apiFunctions.searchAskees(query, 0, 25)

            // Combines the stored search summary with its profiles once they are loaded
            override fun loadFromDb(): LiveData<AskeesResult> = f3Database
                    .profileDao()
                    .getAskeesSearchResult(query)
                    .switchMap { data ->
                        val result = MediatorLiveData<AskeesResult>()

                        // The link is removed after the first emission, so each summary produces
                        // one result from the profile list at that moment.
                        // No summary is stored before the first page arrives: that reads as none found.
                        val profiles = f3Database.profileDao().getProfileItemsLive(query)
                        result.addSource(profiles) {
                            result.removeSource(profiles)
                            val profileItems = it ?: emptyList()
                            // A missing summary gives a count of 0 while profiles may still be
                            // listed.
                            val item = AskeesResult(query, profileItems, data?.totalCount?.toInt() ?: 0)
                            result.value = item
                        }

                        result

                    }

            override fun saveCallResult(item: BasicProfilesPageWithFollowerCount) {
                storeProfiles(query, item, true)
            }

            // Always true, so every refresh calls the API even when a cached result exists.
            override fun shouldFetch(item: AskeesResult?): Boolean = true

        }.result

        // Recorded before attaching, so the next refresh can remove this stream.
        sourceLiveData = liveData
        resultLiveData.addSource(liveData) {
            resultLiveData.value = it
        }
    }

    /**
     * Combined view of one search: the query, the profiles read for it, and the total count from
     * the stored summary; as a data class, equality compares all three.
     */
    data class AskeesResult(
            val query: String,
            val profiles: List<BasicProfileIn>,
            val resultCount: Int
    )
}
