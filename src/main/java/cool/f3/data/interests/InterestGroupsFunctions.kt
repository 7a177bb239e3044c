/*
 * Joins and leaves interest groups for the current user. Each method first calls the API, then
 * mirrors the result into the local database in one transaction, so the cached group, membership
 * rows and participant rows change together. If the API call errors, the local writes are skipped.
 */
package cool.f3.data.interests

import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.InterestGroupParticipantIn
import cool.app.db.entities.ParticipantType
import cool.app.db.entities.UserInterestGroup
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.f2prateek.rx.preferences3.Preference

@Singleton
class InterestGroupsFunctions @Inject constructor() {

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * Emits the group built from the server response, but only after it has been stored locally.
     * The database work sits in fromCallable, so it runs only when the API single succeeds.
     */
    fun addMeToInterestGroup(name: String): Single<InterestGroup2> {
        return apiFunctions.addMeInterestGroup(name)
                .flatMap { group ->
                    Single.fromCallable {
                        val ig = InterestGroup2.fromRest(group)

                        f3Database.runInTransaction {
                            val dao = f3Database.messageDao()

                            dao.insertOrReplace(listOf(ig))

                            // Position is the negated remainder of the current time modulo
                            // 1,000,000 ms; for example, a time ending in 123456 gives -123456.
                            // Within one 1,000,000 ms window a later join gets a smaller value,
                            // but the value wraps at that boundary.
                            dao.insertAll(listOf(
                                    UserInterestGroup(
                                            userId = currentUserId.get(),
                                                    interestGroupId = group.interestGroupId,
                                                    position =  -(System.currentTimeMillis() % 1000000).toInt()
                                    )
                            ))

                            dao.insertParticipant(
                                    InterestGroupParticipantIn(
                                            groupId = ig.id,
                                            userId = this.currentUserId.get(),
                                            type = ParticipantType.ME,
                                            order = -1
                                    )
                            )

                            // Removes the group from the list stored under "suggested_groups".
                            // That key goes where deleteMeFromInterestGroup passes a user id.
                            dao.deleteUserInterestGroup("suggested_groups", group.interestGroupId)
                        }

                        ig
                    }
                }
    }

    /**
     * The three local updates run only after the API completable finishes; if it errors, local
     * membership stays unchanged.
     */
    fun deleteMeFromInterestGroup(groupId: String): Completable {
        return apiFunctions
                .deleteMeInterestGroup(groupId)
                .andThen(Completable.fromAction {
                    f3Database.runInTransaction {
                        f3Database.messageDao().updateIsMember(groupId, false)
                        f3Database.messageDao().deleteParticipant(groupId, currentUserId.get())
                        f3Database.messageDao().deleteUserInterestGroup(currentUserId.get(), groupId)
                    }
                })
    }
}
