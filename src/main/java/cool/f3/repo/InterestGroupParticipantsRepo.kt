/*
 * Loads an interest group's participants page by page. refreshGroupParticipants builds a
 * network-bound resource that reads the stored participants, fetches a page from the API when
 * needed, and forwards results into one long-lived LiveData. storeMembersFor writes each fetched
 * page in one transaction, giving participants increasing order values that continue across pages
 * through nextOrder. A null cursor marks the first page: it resets the order to 0, which makes the
 * store delete the group's earlier participants before inserting.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.InterestGroupMembers
import cool.f3.data.api.ApiFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.db.F3Database
import cool.f3.db.entities.ProfileEntity
import livedata.asLiveData
import io.reactivex.rxjava3.core.Observable
import cool.f3.repo.NetworkBoundResource
import participant.GroupParticipantEntity
import participant.ParticipantRole
import model.InterestGroupParticipant
import cool.app.vo.Resource
import javax.inject.Inject

class InterestGroupParticipantsRepo @Inject constructor() {

    private val participantsResult = MediatorLiveData<Resource<List<InterestGroupParticipant>>>()

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var feedFunctions: FeedFunctions

    /**
     * Kept only so the next call can detach it from participantsResult.
     */
    private var groupSource: LiveData<Resource<List<InterestGroupParticipant>>>? = null

    // Order given to the first participant of the next page stored; 0 means the group is replaced.
    @Volatile
    private var nextOrder = 0

    fun getParticipants(): LiveData<Resource<List<InterestGroupParticipant>>> = participantsResult

    fun refreshGroupParticipants(groupId: String, cursor: String?, refresh: Boolean) {
        val oldSource = this.groupSource
        // Without this removal, a previous group's or page's resource would keep writing into
        // participantsResult.
        if (oldSource != null) {
            this.participantsResult.removeSource(oldSource)
        }

        val participants = object : NetworkBoundResource<List<InterestGroupParticipant>, InterestGroupMembers>() {
            override fun shouldFetch(data: List<InterestGroupParticipant>?): Boolean {
                // refresh forces a fetch even when participants are already stored, and a missing
                // or empty list always fetches.
                return data == null || data.isEmpty() || refresh
            }

            override fun createCall(): Observable<InterestGroupMembers> {
                return apiFunctions.getGroupMembers(groupId, cursor)
            }

            override fun saveCallResult(result: InterestGroupMembers) {
                // The reset must come before storeMembersFor, because its firstOrder snapshot
                // decides whether the group is cleared.
                if (cursor == null) {
                    nextOrder = 0
                }
                storeMembersFor(groupId, result)
            }

            override fun loadFromDb(): LiveData<List<InterestGroupParticipant>> {
                return f3Database.groupDao().getParticipants(groupId).asLiveData()
            }
        }.asLiveData()

        this.participantsResult.addSource(participants, ParticipantsForwarder())
        this.groupSource = participants
    }

    private fun storeMembersFor(groupId: String, data: InterestGroupMembers) {
        val profiles = arrayListOf<ProfileEntity>()
        val participants = arrayListOf<GroupParticipantEntity>()
        val feedItemsToRemove = arrayListOf<String>()
        val feedItemsToAdd = arrayListOf<FeedItem>()
        val firstOrder = nextOrder
        var order = firstOrder

        // When present, me is first on the page. With nextOrder 0, me present, two followed and
        // three recent members, me gets 0, the friends 1 and 2, the recent members 3 to 5, and
        // nextOrder ends at 6.
        val me = data.me
        if (me != null) {
            profiles.add(ProfileEntity.from(me))
            participants.add(GroupParticipantEntity(groupId, me.userId, ParticipantRole.ME, order))
            ++order
        }

        if (!data.followedMembers.data.isEmpty()) {
            for (member in data.followedMembers.data) {
                profiles.add(ProfileEntity.from(member))

                // A member with a feed item has it saved; for a member without one, their userId
                // is collected for deleteFeedItems.
                val feedItem = member.feedItem
                if (feedItem != null) {
                    feedItemsToAdd.add(feedItem)
                } else {
                    feedItemsToRemove.add(member.userId)
                }

                participants.add(GroupParticipantEntity(groupId, member.userId, ParticipantRole.FRIEND, order))
                ++order
            }
        }

        if (!data.recentMembers.data.isEmpty()) {
            // Recent members are handled like followed ones, but they are tagged RECENT and
            // ordered after all friends.
            for (member in data.recentMembers.data) {
                profiles.add(ProfileEntity.from(member))

                val feedItem = member.feedItem
                if (feedItem != null) {
                    feedItemsToAdd.add(feedItem)
                } else {
                    feedItemsToRemove.add(member.userId)
                }

                participants.add(GroupParticipantEntity(groupId, member.userId, ParticipantRole.RECENT, order))
                ++order
            }
        }

        f3Database.runInTransaction {
            // On the first page every stored participant of the group is removed, so anyone
            // missing from this response drops out. Later pages are added to earlier ones.
            if (firstOrder == 0) {
                f3Database.groupDao().deleteGroup(groupId)
            }
            // Profiles go in before the participant rows that refer to them by userId.
            f3Database.profileDao().insertAll(profiles)
            if (feedItemsToRemove.isNotEmpty()) {
                feedFunctions.deleteFeedItems(feedItemsToRemove)
            }
            if (feedItemsToAdd.isNotEmpty()) {
                feedFunctions.saveFeedItems(feedItemsToAdd)
            }
            f3Database.groupDao().insertParticipants(participants)
        }
        // This runs only after the transaction returns; if it throws, nextOrder keeps its old
        // value and the next page starts from it again.
        nextOrder = order
    }

    private inner class ParticipantsForwarder : (Resource<List<InterestGroupParticipant>>?) -> Unit {
        /**
         * Forwards every resource unchanged, null included.
         */
        override fun invoke(data: Resource<List<InterestGroupParticipant>>?) {
            participantsResult.setValue(data)
        }
    }
}
