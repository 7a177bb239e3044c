/*
 * Room access to stored notifications: flag a row, wipe or bulk-replace the table, observe the
 * list, and count it.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.QuestionFeedItemEntity

@Dao interface NotificationDao {
    /**
     * Sets is_read to the given value, so it can also mark a notification unread.
     */
    @Query("UPDATE NOTIFICATION SET is_read = :read WHERE id = :id") fun updateRead(id: String, read: Boolean)
    @Query("DELETE FROM NOTIFICATION") fun clear()
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(items: List<QuestionFeedItemEntity>)
    /**
     * The stored notifications, newest first (QuestionFeedItemDaoImpl runs it).
     */
    @Query("SELECT id, type, create_time, user_id FROM notifications ORDER BY create_time DESC")
    fun getNotifications(): LiveData<List<cool.f3.db.pojo.Notification>>
    /**
     * Returns synchronously, so Room rejects a call on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("SELECT COUNT(*) FROM notifications") fun getCount(): Int
}
