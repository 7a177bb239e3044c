/*
 * Keeps the user's search history as stored profiles and serves it through one shared LiveData.
 * load moves results onto a new NetworkBoundResource that reads all stored profile summaries. It
 * asks for a fetch when nothing has loaded or a refresh is forced, and a fetched list replaces the
 * stored history through saveHistory.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItem
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.SearchHistoryIn
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchHistoryRepo @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    private var previousSource: LiveData<Resource<List<BasicProfileWithFeedItem2>>>? = null

    private val results = MediatorLiveData<Resource<List<BasicProfileWithFeedItem2>>>()

    /**
     * Stores a fetched history; each profile's index in the list becomes its position, so profiles
     * A, B and C are written with 0, 1 and 2.
     */
    private fun saveHistory(item: BasicProfilesWithFeedItem) {
        val profiles = item.data
        // Keep the order of the profiles as their position in the history
        val history = profiles.mapIndexed { index, profile -> SearchHistoryIn(profile.userId, index) }

        // The delete, the profile save and the inserts run in one transaction, so a failure part
        // way rolls back and the previous history stays in place.
        f3Database.runInTransaction {
            f3Database.profileDao().deleteAllProfileMedia()
            profileFunctions.saveBasicProfiles(profiles)
            f3Database.profileDao().insertProfileMediaList(history)
        }
    }

    fun load(forceRefresh: Boolean) {
        // Only the latest source feeds results, so updates from an earlier load stop arriving.
        previousSource?.let { results.removeSource(it) }

        val source = object : NetworkBoundResource<List<BasicProfileWithFeedItem2>, BasicProfilesWithFeedItem>() {
            override fun loadFromDb(): LiveData<List<BasicProfileWithFeedItem2>> {
                return f3Database.profileDao().getAllProfileSummariesLive()
            }

            override fun shouldFetch(results: List<BasicProfileWithFeedItem2>?): Boolean {
                // A null result means nothing has come from the database yet, which forces a fetch
                // just as forceRefresh does.
                return results == null || forceRefresh
            }

            override fun createCall(): Single<BasicProfilesWithFeedItem> {
                return apiFunctions.getSearchHistory()
            }

            override fun saveCallResult(items: BasicProfilesWithFeedItem) {
                saveHistory(items)
            }

        }.result

        results.addSource(source) {
            results.setValue(it)
        }

        previousSource = source
    }

    fun getResults(): LiveData<Resource<List<BasicProfileWithFeedItem2>>> {
        return results
    }
}
