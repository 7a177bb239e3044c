package cool.f3.data.interests

import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import entity.ClientInterestGroup
import entity.InterestGroupEntity
import entity.InterestGroupRelation
import entity.InterestGroupRelationType
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Single as z_2
import com.f2prateek.rx.preferences3.Preference as f_2

@Singleton
class InterestGroupsFunctions @Inject constructor() {

    @Inject
    lateinit var currentUserId: f_2<String>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    fun addMeToInterestGroup(name: String): z_2<InterestGroupEntity> {
        return apiFunctions.addMeInterestGroup(name)
                .q { group ->
                    z_2.fromCallable {
                        val ig = InterestGroupEntity.fromApi(group)

                        // All local writes share one transaction, so the group, the membership,
                        // the ME relation and the removal from suggestions are stored together or
                        // not at all.
                        f3Database.runInTransaction {
                            val dao = f3Database.interestGroupsDao()

                            dao.insertInterestGroup(ig)

                            // The sort index is the negated millisecond clock modulo 1,000,000, in
                            // the range -999999..0. For example, 1700000123456 ms gives -123456.
                            dao.insertClientInterestGroup(
                                    ClientInterestGroup(
                                            clientId = currentUserId.get(),
                                                    groupId = group.interestGroupId,
                                                    groupSortIndex =  -(System.currentTimeMillis() % 1000000).toInt()
                                    )
                            )

                            dao.insertRelation(
                                    InterestGroupRelation(
                                            objectId = ig.id,
                                            clientId = this.currentUserId.get(),
                                            objectType = InterestGroupRelationType.ME,
                                            sortIndex = -1
                                    )
                            )

                            // Removes the group from the rows stored under the "suggested_groups"
                            // client id.
                            dao.deleteClientInterestGroup("suggested_groups", group.interestGroupId)
                        }

                        ig
                    }
                }
    }

    fun deleteMeFromInterestGroup(groupId: String): b_2 {
        return apiFunctions
                .deleteMeInterestGroup(groupId)
                .e(b_2.fromAction {
                    // The member flag, the relation and the membership row change in one
                    // transaction.
                    f3Database.runInTransaction {
                        f3Database.interestGroupsDao().updateIsMember(groupId, false)
                        f3Database.interestGroupsDao().deleteRelation(groupId, currentUserId.get())
                        f3Database.interestGroupsDao().deleteClientInterestGroup(currentUserId.get(), groupId)
                    }
                })
    }
}
