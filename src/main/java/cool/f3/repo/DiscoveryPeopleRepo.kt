/*
 * Serves the list of discovery people from the local database as LiveData, calling the discovery
 * API only when the stored list is null or empty. An anonymous NetworkBoundResource supplies four
 * steps: the DAO query, the fetch rule, the API call, and a save that hands the response to
 * ProfileFunctions. Its result stream is what callers observe.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import cool.f3.api.rest.model.v1.Profiles
import cool.app.vo.Resource
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.f3.db.pojo.Person
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Repository class that handles discovery API operations
 */
class DiscoveryPeopleRepo @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    fun loadDiscoveryPeople(): LiveData<Resource<List<Person>>> = object : NetworkBoundResource<List<Person>, Profiles>() {
        override fun saveCallResult(response: Profiles) {
            profileFunctions.updateDiscoveryResult(response)
        }

        // A cached list with even one person counts as enough, so no fetch happens while any
        // discovery rows are stored.
        override fun shouldFetch(items: List<Person>?): Boolean =
                items == null || items.isEmpty()

        override fun loadFromDb(): LiveData<List<Person>> = f3Database.discoveryPeopleDao().getAll()

        override fun createCall(): Single<Profiles> = apiFunctions.getDiscoveryPeople()
    }.result
}
