/*
 * Abstract Room DAO for the UPLOAD queue: status and text patches, RxJava reads of ids, rows and
 * counts, and two concrete helpers that wrap generated methods. withExpiry inserts through
 * getExpireTime, whose Long result is the new row id.
 */
package cool.app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cool.app.db.pojo.UploadStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.upload.Upload

@Dao abstract class UploadDao {
    @Query("DELETE FROM UPLOAD WHERE id = :id") abstract fun deleteById(id: Long)
    @Query("UPDATE UPLOAD SET status = :status WHERE id = :id") abstract fun updateStatus(id: Long, status: UploadStatus)
    @Query("UPDATE UPLOAD SET text = :text WHERE id = :id") abstract fun updateText(id: Long, text: String)
    /**
     * Returns only the first five ids, by order_id ascending.
     */
    @Query("SELECT id FROM UPLOAD ORDER BY order_id ASC LIMIT 5") abstract fun observeIds(): Single<List<Long>>
    /**
     * Completes empty if no row has this id.
     */
    @Query("SELECT * FROM UPLOAD WHERE id = :id") abstract fun observeById(id: Long): Maybe<Upload>
    @Query("SELECT count(1) FROM UPLOAD") abstract fun observeCount(): Single<Int>
    @Query("SELECT * FROM UPLOAD WHERE id = :id") abstract fun findById(id: String): Upload?
    @Insert abstract fun getExpireTime(upload: Upload): Long
    /**
     * Counts FOLLOWING rows joined to ANSWER rows of scope 2 or below whose create_time lies
     * between start and end; BETWEEN includes both ends.
     */
    @Query("SELECT count(*) FROM FOLLOWING AS f LEFT JOIN ANSWER AS a ON f.id = user_id AND a.scope <= 2 WHERE a.create_time BETWEEN :start AND :end")
    abstract fun countBetween(start: Long, end: Long): Int
    /**
     * Defers the delete until subscription, and each subscriber runs it again.
     */
    fun deleteLater(id: Long): Completable = Completable.fromAction { deleteById(id) }
    // Stores the upload and returns a copy carrying the new row id
    fun withExpiry(upload: Upload): Upload = upload.copy(id = getExpireTime(upload))
}
