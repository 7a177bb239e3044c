package cool.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.QuestionFeedItemEntity

@Dao interface NotificationDao {
    /**
     * Sets only is_read, so other notification columns stay as stored.
     */
    @Query("UPDATE NOTIFICATION SET is_read = :read WHERE id = :id") fun updateRead(id: String, read: Boolean)
    @Query("DELETE FROM NOTIFICATION") fun clear()
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(items: List<QuestionFeedItemEntity>)
}
