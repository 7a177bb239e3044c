/*
 * Room result row: embedded chat media columns plus its message id and creation time.
 */
package cool.app.db.pojo

import androidx.room.Embedded
import cool.f3.db.entities.chat.ChatMedia

data class ChatMediaWithTimestamp(
    val chatMessageId: String?,
    val createTime: Long,
    @Embedded
    val chatMedia: ChatMedia
)
