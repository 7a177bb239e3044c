/*
 * Room access to FOLLOWING_ANSWER_HIGHLIGHT rows: a LiveData view of one user's highlights in
 * ascending order, plus deletes and replacing inserts of Highlight rows.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.Highlight
import cool.app.db.pojo.AnswerHighlight

@Dao interface FriendDao {
    @Query("SELECT * FROM FOLLOWING_ANSWER_HIGHLIGHT WHERE user_id = :userId ORDER BY `order` ASC")
    fun getFriendsLive(userId: String): LiveData<List<AnswerHighlight>>

    /**
     * Matches either column, so passing a user id also clears every highlight stored under that
     * user.
     */
    @Query("DELETE FROM FOLLOWING_ANSWER_HIGHLIGHT WHERE id = :id OR user_id = :id") fun deleteById(id: String)
    @Query("DELETE FROM FOLLOWING_ANSWER_HIGHLIGHT WHERE user_id = :userId") fun deleteByUserId(userId: String)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(highlight: Highlight)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(highlights: List<Highlight>)
}
