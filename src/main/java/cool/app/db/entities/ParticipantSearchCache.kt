/*
 * Room entity for PARTICIPANT_FOLLOWER_SEARCH: one cached search hit per query, type and user,
 * with position giving its place in the results.
 */
package cool.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets one user appear under many queries and types, but only once per query and
 * type.
 */
@Entity(
    tableName = "PARTICIPANT_FOLLOWER_SEARCH",
    primaryKeys = ["query", "type", "user_id"]
)
data class ParticipantSearchCache(
    @ColumnInfo(name = "query") val query: String,
    @ColumnInfo(name = "type") val type: FollowingScope,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "position") val position: Int
)
