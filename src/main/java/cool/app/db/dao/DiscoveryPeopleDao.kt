package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.f3.db.pojo.Person

/**
 * The discovered people (discovery_people) whose profiles are stored, in the server's order.
 */
interface DiscoveryPeopleDao {
    fun getAll(): LiveData<List<Person>>
}
