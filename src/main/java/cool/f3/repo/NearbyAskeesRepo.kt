/*
 * Keeps one observable list of nearby askees for a search query, backed by cached rows that hold
 * each person's distance and position. loadAskees replaces the mediator's source with a
 * network-bound resource that always fetches the first 25 people, then clears the query's rows and
 * stores the new page. fetchData loads later pages by offset through a pager that is given the
 * cached row count for the query, and adds them without clearing. Both paths write through
 * saveNearbyPage.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.BasicProfileWithFeedItem
import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.NearbyAskeesSearchCache as NearbyAskeeEntity
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import cool.app.db.entities.BasicProfileIn as NearbyAskeeItem
import cool.f3.repo.NetworkBoundResource
import cool.f3.repo.pagination.PageLoader as OffsetPager
import cool.f3.repo.pagination.PagedRepository as PagedRepo
import cool.app.vo.Resource

/**
 * Repository handling the work with nearby askees
 */
class NearbyAskeesRepo @Inject constructor() : PagedRepo() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    private val resultLiveData = MediatorLiveData<Resource<List<NearbyAskeeItem>>>()

    val results: MediatorLiveData<Resource<List<NearbyAskeeItem>>> get() = resultLiveData

    /**
     * Held so the next loadAskees can detach it before attaching a new source.
     */
    private var currentSource: LiveData<Resource<List<NearbyAskeeItem>>>? = null

    fun loadAskees(query: String?) {
        currentSource?.let { resultLiveData.removeSource(it) }

        val source = object : NetworkBoundResource<List<NearbyAskeeItem>, NearbyPeoplePage>() {
            override fun createCall() =
                    apiFunctions.getNearbyPeople(
                            query = query,
                            offset = 0,
                            limit = 25
                    )

            override fun loadFromDb() =
                    f3Database.nearbyAskeesDao().getAskees(query)

            override fun saveCallResult(result: NearbyPeoplePage) {
                saveNearbyPage(query, result, true)
            }

            // Always true, so every load goes to the network even when cached rows exist.
            override fun shouldFetch(list: List<NearbyAskeeItem>?) = true

        }.result

        with(resultLiveData) {
            addSource(source) { setValue(it) }
        }

        currentSource = source
    }

    private fun saveNearbyPage(query: String?, page: NearbyPeoplePage, isRefresh: Boolean) {
        val offset = page.pagingResponse.offset
        val profiles = arrayListOf<BasicProfileWithFeedItem>()
        // Positions continue across pages: with offset 25, the third item (i = 2) is stored at
        // position 27.
        val followers = page.data.mapIndexed { i, v ->
            profiles += v.basicProfile
            // A null query is stored under the empty-string key.
            NearbyAskeeEntity(
                    query ?: "",
                    v.basicProfile.userId,
                    v.distance,
                    i + offset
            )
        }

        // The delete, the askee inserts and the profile save commit together.
        f3Database.runInTransaction {
            if (isRefresh) {
                // Only the first-page load clears; paged saves keep earlier rows.
                f3Database.nearbyAskeesDao().deleteByQuery(query)
            }
            f3Database.nearbyAskeesDao().insertAskees(followers)
            profileFunctions.saveBasicProfiles(profiles)
        }
    }

    override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
        val pager = object : OffsetPager<NearbyPeoplePage>() {
            override fun saveResult(result: NearbyPeoplePage): Single<Boolean> {
                val saveResult = io.reactivex.rxjava3.core.Completable.fromAction { saveNearbyPage(query, result, isRefresh = false) }
                // A full page of 25 means another may follow; 24 or fewer ends paging.
                return saveResult.andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int> get() = f3Database.nearbyAskeesDao().countByQuery(query)

            override fun loadPage(offset: Int) = apiFunctions.getNearbyPeople(
                    query = query, offset = offset, limit = 25
            )

            // only a count of full pages can have a further page
            override fun isPageLoadable(offset: Int) = offset % 25 == 0
        }

        // isPageLoadable accepts only multiples of 25: 50 cached rows give true, 37 give false,
        // and 0 gives true.
        pager.loadPages()

        return pager.result
    }
}
