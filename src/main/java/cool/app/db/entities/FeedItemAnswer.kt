/*
 * Room entity pairing a feed id with an answer id. An id of 0 lets Room assign the key on insert,
 * and PendingQuestionDao.findByQuestionId reads this table by answer_id.
 */
package cool.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "FEED_ITEM_ANSWER"
)
data class FeedItemAnswer (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "feed_id")
    val feedId: String,
    @ColumnInfo(name = "answer_id")
    val answerId: String
)
