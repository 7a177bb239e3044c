/*
 * Room access to queued question submissions in PENDING_QUESTION, with lookups into
 * FEED_ITEM_ANSWER and the cached inbox questions. A row's status changes through updateStatus or
 * a full-row update. getPendingQuestionsLive emits again whenever the table changes, so observers
 * see rows enter or leave the pending and uploading states.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cool.app.db.entities.CachedQuestion
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.entities.PersonalQuestion
import cool.app.db.pojo.AnswerUpload
import cool.app.db.pojo.Question2
import cool.app.db.pojo.UploadStatus

@Dao interface PendingQuestionDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM PENDING_QUESTION WHERE id = :id") fun findById(id: Long): AnswerUpload?
    @Query("DELETE FROM PENDING_QUESTION WHERE to_user_id = :userId") fun deleteByUserId(userId: String)
    /**
     * Looks rows up by the answer_id column. LIMIT 1 returns a single match, or null when none
     * exist.
     */
    @Query("SELECT * FROM FEED_ITEM_ANSWER WHERE answer_id = :questionId LIMIT 1")
    fun findByQuestionId(questionId: String): Question2?
    @Query("SELECT * FROM PENDING_QUESTION WHERE status = :status OR status = :uploadStatus ")
    fun getPendingQuestionsLive(status: UploadStatus = UploadStatus.PENDING, uploadStatus: UploadStatus = UploadStatus.UPLOADING): LiveData<List<AnswerUpload>>
    /**
     * Changes only status and leaves other columns as they are, unlike update, which rewrites the
     * whole row.
     */
    @Query("UPDATE PENDING_QUESTION SET status = :status WHERE id = :id")
    fun updateStatus(id: Long, status: PendingMediaQuestion.SubmissionStatus)
    @Query("DELETE FROM PENDING_QUESTION WHERE id = :id") fun deleteById(id: String)
    /**
     * The inbox's questions not yet expired at requestTime (server time, ms): cached questions that
     * have a personal row (the query its implementation, QuestionDaoImpl, runs).
     */
    @Query("SELECT COUNT(*) FROM questions q JOIN personal_question ON question_id = q.id WHERE q.expire_time >= :requestTime")
    fun countById(requestTime: Long): Int
    /**
     * The same questions, newest first, with their askers (QuestionDaoImpl runs it).
     */
    @Query("SELECT q.id, q.text, q.create_time, q.type, p.id AS user_id, p.username, p.avatar_url FROM questions q JOIN personal_question ON question_id = q.id LEFT JOIN basic_profiles p ON p.id = q.user_id WHERE q.expire_time >= :requestTime ORDER BY q.time_order DESC")
    fun getQuestions(requestTime: Long): List<cool.f3.db.entities.Question>
    /**
     * Empties PENDING_QUESTION only.
     */
    @Query("DELETE FROM PENDING_QUESTION") fun clear()
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(question: CachedQuestion)
    /**
     * REPLACE overwrites any stored question with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(questions: List<CachedQuestion>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertOrReplace(questions: List<PersonalQuestion>)
    /**
     * Rows are matched by primary key; a question with no stored row changes nothing.
     */
    @Update fun update(question: PendingMediaQuestion)
}
