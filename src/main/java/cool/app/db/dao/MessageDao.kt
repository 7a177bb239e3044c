/*
 * Room access centred on USER_INTEREST_GROUP, plus single-statement edits to interest_group
 * membership and to interest_group_participant rows. Inserts replace rows that share a primary
 * key. Updates and deletes address rows either by id or by a user and group pair.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cool.app.db.entities.GroupAnswerPair
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.InterestGroupParticipantIn
import cool.app.db.entities.UserInterestGroup

@Dao interface MessageDao {
    /**
     * LIMIT 1 keeps at most one row. The LiveData holds null when no row matches and emits again
     * when the table changes.
     */
    @Query("SELECT * FROM USER_INTEREST_GROUP WHERE id = :chatId LIMIT 1") fun getMessageLive(chatId: String): LiveData<InterestGroup2?>
    /**
     * Only sets the flag to read; nothing here clears it again.
     */
    @Query("UPDATE USER_INTEREST_GROUP SET is_read = 1 WHERE id = :id") fun markRead(id: String)
    @Query("DELETE FROM USER_INTEREST_GROUP WHERE id = :id") fun deleteById(id: String)
    @Query("DELETE FROM USER_INTEREST_GROUP WHERE id = :chatId") fun deleteByChatId(chatId: String)
    @Update fun updateAll(messages: List<GroupAnswerPair>)
    @Query("DELETE FROM USER_INTEREST_GROUP WHERE id IN (:ids)") fun deleteByIds(ids: List<String>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(messages: List<UserInterestGroup>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertOrReplace(messages: List<InterestGroup2>)
    /**
     * Updates interest_group, a separate table from the USER_INTEREST_GROUP rows the other methods
     * touch.
     */
    @Query("UPDATE interest_group SET is_member = :isMember WHERE id = :id") fun updateIsMember(id: String, isMember: Boolean)
    /**
     * Both user_id and interest_group_id must match, so only that user's link to that one group is
     * removed.
     */
    @Query("DELETE FROM user_interest_group WHERE user_id = :userId AND interest_group_id = :groupId") fun deleteUserInterestGroup(userId: String, groupId: String)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertParticipant(participant: InterestGroupParticipantIn)
    @Query("DELETE FROM interest_group_participant WHERE group_id = :groupId AND user_id = :userId") fun deleteParticipant(groupId: String, userId: String)
}
