/*
 * Room entity for ALL_INTERESTS_QUESTION: one row per question id, which is also its primary key.
 */
package cool.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ALL_INTERESTS_QUESTION") data class AllInterestsQuestion(
    @PrimaryKey @ColumnInfo(name = "question_id") val questionId: String
)
