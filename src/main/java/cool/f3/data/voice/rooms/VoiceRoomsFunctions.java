package cool.f3.data.voice.rooms;

import androidx.paging.PagingSource;

import cool.f3.api.rest.model.v1.FollowersPage;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;
import cool.f3.db.dao.VoiceRoomParticipantDao;
import cool.f3.db.entities.VoiceRoomParticipant;
import cool.f3.db.pojo.UserItem;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Functions for Voice Rooms.
 */
@Singleton
public final class VoiceRoomsFunctions {
    @Inject
    public FollowFunctions followFunctions;

    @Inject
    public F3Database f3Database;

    @Inject
    public Preference<String> currentUserId;

    /**
     * Dagger fills the injected fields after this constructor runs, so they are null until
     * injection completes.
     */
    @Inject
    public VoiceRoomsFunctions() {
    }

    /**
     * Search participants.
     *
     * @param roomId Room id
     * @param query Query
     * @return Participants of the room matching the query
     */
    public final PagingSource<Integer, UserItem> searchParticipants(String roomId, String query) {
        VoiceRoomParticipantDao participantDao = this.f3Database.voiceRoomParticipantDao();

        // The current user id is read on every call, so the search follows whoever is signed in at
        // that moment.
        return participantDao.searchParticipants(roomId, this.currentUserId.get(), query);
    }

    public final Preference<String> getCurrentUserId() {
        return this.currentUserId;
    }

    public final F3Database getF3Database() {
        return this.f3Database;
    }

    public final FollowFunctions getFollowFunctions() {
        return this.followFunctions;
    }

    /**
     * Hands a followers page for the given query to the follow functions of the current user.
     *
     * @param query Search query
     * @param followersPage Followers page for the given query
     */
    public final void followFollowersPage(String query, FollowersPage followersPage) {
        // The current user id is read at call time, and the trailing false is passed unchanged to
        // saveFollowersPage.
        this.followFunctions.saveFollowersPage(this.currentUserId.get(), query, followersPage, false);
    }

    /**
     * Add participant
     *
     * @param roomId Room id
     * @param userId User id
     */
    public final void addParticipant(String roomId, String userId) {
        VoiceRoomParticipantDao participantDao = this.f3Database.voiceRoomParticipantDao();

        // Each call inserts a new participant row; the DAO's conflict rule decides what happens to
        // a repeated room and user pair.
        participantDao.insert(new VoiceRoomParticipant(roomId, userId));
    }
}
