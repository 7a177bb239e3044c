/*
 * Room access to the ANSWER table, for reading one row and deleting by id, and to FeedItemAnswer
 * rows, for replacing inserts.
 */
package cool.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.FeedItemAnswer

@Dao interface QuestionDao {
    /**
     * There is no ORDER BY, so any one row may come back; the result is null when the table is
     * empty.
     */
    @Query("SELECT * FROM ANSWER LIMIT 1") fun findFirst(): AnswerEntity?
    @Query("DELETE FROM ANSWER WHERE id = :id") fun deleteById(id: String)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(answer: FeedItemAnswer)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(answers: List<FeedItemAnswer>)
}
