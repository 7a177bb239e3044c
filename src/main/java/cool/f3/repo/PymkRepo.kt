/*
 * Fetches and caches suggested profiles of three kinds (feed, search and sign-up) and exposes the
 * kind last refreshed through one results LiveData. Each refresh builds a PymkFetchResource, which
 * observes stored suggestions of that type, picks the matching API call and saves the result
 * through PymkFunctions. Two named boolean preferences record whether the feed and search lists
 * have been fetched. Those flags decide whether a non-empty cache is fetched again; sign-up
 * suggestions have no flag.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import cool.f3.api.rest.model.v1.SuggestedProfiles
import cool.f3.data.api.ApiFunctions
import cool.f3.data.pymk.PymkFunctions
import cool.f3.db.F3Database

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.rxjava3.core.Single

import model.SuggestedProfileItem

import cool.f3.repo.NetworkBoundResource

import prefs.Pref

import cool.app.vo.Resource

import tables.PymkRow

class PymkRepo @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var pymkFunctions: PymkFunctions

    @Inject @Named("isPymkFeedFetched")
    lateinit var isPymkFeedFetched: Pref<Boolean>

    @Inject @Named("isPymkSearchFetched")
    lateinit var isPymkSearchFetched: Pref<Boolean>

    private val results = MediatorLiveData<Resource<List<SuggestedProfileItem>>>()
    fun getResults(): LiveData<Resource<List<SuggestedProfileItem>>> = results

    private var currentLiveData: LiveData<Resource<List<SuggestedProfileItem>>>? = null

    /**
     * Reaches the API, database, functions and flags through repo, so repo's injected fields must
     * be set before the resource runs.
     */
    class PymkFetchResource(
            private val type: PymkRow.Type,
            private val repo: PymkRepo,
            private val force: Boolean
    ) : NetworkBoundResource<List<SuggestedProfileItem>, SuggestedProfiles>() {
        override fun createCall(): Single<SuggestedProfiles> {
            return when (type) {
                PymkRow.Type.FEED -> repo.apiFunctions.getSuggestedProfilesFeed()
                PymkRow.Type.SEARCH -> repo.apiFunctions.getSuggestedProfilesSearch()
                PymkRow.Type.SIGN_UP -> repo.apiFunctions.getSuggestedProfilesSignUp()
            }
        }

        override fun saveCallResult(result: SuggestedProfiles) {
            repo.pymkFunctions.saveSuggestedProfiles(result, type)
            // Only FEED and SEARCH record a fetched flag; SIGN_UP saves its suggestions but sets
            // nothing.
            when (type) {
                PymkRow.Type.FEED -> repo.isPymkFeedFetched.set(true)
                PymkRow.Type.SEARCH -> repo.isPymkSearchFetched.set(true)
                else -> {
                }
            }
        }

        override fun shouldFetch(data: List<SuggestedProfileItem>?): Boolean {
            // An empty or null cache, or force, always fetches. Otherwise FEED and SEARCH fetch
            // until their flag is set, and SIGN_UP does not; for example, non-empty feed data with
            // its flag still false fetches once.
            val needFetch = if (data.isNullOrEmpty() || force) {
                true
            } else {
                when (type) {
                    PymkRow.Type.FEED -> !repo.isPymkFeedFetched.get()
                    PymkRow.Type.SEARCH -> !repo.isPymkSearchFetched.get()
                    else -> false
                }
            }

            return needFetch
        }

        override fun loadFromDb(): LiveData<List<SuggestedProfileItem>> {
            // Observes only the rows of this resource's type.
            return repo.f3Database.pymkDao().observeSuggestedProfiles(type)
        }
    }

    fun refresh(type: PymkRow.Type, shouldFetch: Boolean) {
        // Detaching the previous resource stops the old type's updates from reaching results after
        // a switch.
        currentLiveData?.let {
            results.removeSource(it)
        }

        // The caller's shouldFetch becomes the resource's force flag.
        val liveDataTemp = PymkFetchResource(type, this, shouldFetch).result
        results.addSource(liveDataTemp) { results.setValue(it) }
        currentLiveData = liveDataTemp
    }
}
