/*
 * Stores a page of nearby people by splitting each entry into a user id and distance row plus a
 * basic profile. Both are written in one transaction, optionally after clearing the old rows. The
 * Completable variant defers this same work until subscription.
 */
package cool.f3.data.nearby

import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import entity.NearbyPerson
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Completable

@Singleton
class NearbyFunctions @Inject constructor() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    fun saveNearbyPeople(
        result: NearbyPeoplePage,
        clearOld: Boolean = false
    ) {
        // Mapping to list of [NearbyPerson] tuples
        val people = result.data.map {
            return@map NearbyPerson(
                    userId = it.basicProfile.userId,
                    distance = it.distance
            )
        }

        val profiles = result.data.map {
            return@map it.basicProfile
        }

        f3Database.runInTransaction {
            val dao = f3Database.nearbyDao()

            // Because deletion happens inside the same transaction, the removal of old rows and
            // the insert of new ones commit together.
            if (clearOld) {
                dao.deleteAll()
            }

            dao.insertAll(people)

            profileFunctions.saveBasicProfiles(profiles)
        }
    }

    fun createSaveNearbyPeopleCompletable(result: NearbyPeoplePage, clearOld: Boolean = false): Completable {
        return Completable.fromAction {
            saveNearbyPeople(result, clearOld)
        }
    }
}
