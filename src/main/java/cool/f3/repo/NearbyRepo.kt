/*
 * Caches nearby people and exposes them through one results LiveData. refresh builds a
 * NetworkBoundResource that observes stored nearby profiles. It fetches the first page when the
 * rate limiter allows it, when the caller forces it, or when the cache is empty. loadMore runs an
 * OffsetPager that uses the count of stored profiles as its next offset. Both paths request pages
 * of nearbyLimit and save them through NearbyFunctions.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.nearby.NearbyFunctions
import cool.f3.db.F3Database

import javax.inject.Inject

import kotlin.math.max

import io.reactivex.rxjava3.core.Single

import model.NearbyPersonItem

import cool.f3.repo.NetworkBoundResource

import paging.OffsetPager
import paging.PagingRepo

import com.f2prateek.rx.preferences3.Preference

import cool.app.vo.Resource

import utils.RateLimiter

class NearbyRepo @Inject constructor() : PagingRepo() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var nearbyFunctions: NearbyFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var nearbyPeopleLimit: Preference<Int>

    @Inject
    lateinit var nearbyRateLimiter: RateLimiter

    /**
     * Read lazily, once; max with 30 sets a floor, so a stored 20 becomes 30 while 50 stays 50,
     * and later preference changes are not picked up.
     */
    private val nearbyLimit: Int by lazy { max(nearbyPeopleLimit.get(), 30) }

    private val results = MediatorLiveData<Resource<List<NearbyPersonItem>>>()
    fun getResults(): LiveData<Resource<List<NearbyPersonItem>>> = results

    /**
     * Held so the next refresh can remove it from results before adding its replacement.
     */
    private var listLiveData: LiveData<Resource<List<NearbyPersonItem>>>? = null

    override fun loadMore(nextPageUrl: String): LiveData<Resource<Boolean>> {
        return object : OffsetPager<NearbyPeoplePage>() {
            override fun fetchPage(cursor: Int): Single<NearbyPeoplePage> {
                return apiFunctions.getNearbyPeople(offset = cursor, limit = nearbyLimit)
            }

            /**
             * The offset is the number of stored nearby profiles, so the next request starts after
             * the rows already saved.
             */
            override fun loadCursor(): Single<Int> {
                return f3Database.nearbyProfileDao().getCount()
            }

            // only a count that fills whole pages can have more to load
            override fun hasMore(cursor: Int): Boolean = cursor % nearbyLimit == 0

            /**
             * Saves the page, then reports more only when a full page of nearbyLimit came back.
             */
            override fun savePage(result: NearbyPeoplePage): Single<Boolean> {
                return nearbyFunctions.saveNearbyPeopleRx(result)
                        .andThen(Single.just(result.data.size == nearbyLimit))
            }
        }.apply {
            start()
        }.getResult()
    }

    fun refresh(shouldFetch: Boolean) {
        listLiveData?.let {
            results.removeSource(it)
        }

        val liveDataTemp = object : NetworkBoundResource<List<NearbyPersonItem>, NearbyPeoplePage>() {
            override fun shouldFetch(list: List<NearbyPersonItem>?): Boolean {
                // On a forced refresh, the limiter is reset before it is asked; an empty or null
                // cache fetches whatever the limiter says.
                if (shouldFetch) {
                    nearbyRateLimiter.reset()
                }
                return nearbyRateLimiter.shouldFetch() || list.isNullOrEmpty()
            }

            override fun createCall(): Single<NearbyPeoplePage> {
                // Refresh always requests from offset 0.
                return apiFunctions.getNearbyPeople(offset = 0, limit = nearbyLimit)
            }

            override fun loadFromDb(): LiveData<List<NearbyPersonItem>> {
                return f3Database.nearbyProfileDao().observeNearbyProfiles()
            }

            override fun saveCallResult(result: NearbyPeoplePage) {
                // The refresh path passes true to saveNearbyPeople, while loadMore saves through
                // saveNearbyPeopleRx.
                nearbyFunctions.saveNearbyPeople(result, true)
            }
        }.result

        // Every value from the new resource is forwarded unchanged.
        results.addSource(liveDataTemp) { results.setValue(it) }
        listLiveData = liveDataTemp
    }

}
