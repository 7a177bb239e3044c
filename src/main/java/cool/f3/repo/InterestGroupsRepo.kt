/*
 * Groups the injected API functions, database and signed-in user id preference with a private
 * mediator for a Resource wrapping a list of interest groups.
 */
package cool.f3.repo

import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.InterestGroup2 as InterestGroup
import cool.app.vo.Resource
import javax.inject.Inject
import javax.inject.Named

class InterestGroupsRepo @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Typed with InterestGroup, the alias under which InterestGroup2 is imported.
     */
    private val interestGroups = MediatorLiveData<Resource<List<InterestGroup>>>()

}
