/*
 * Carries the fields of one outgoing chat message: its type, optional text or media references,
 * chat, participant, creation time and sync status.
 */
package cool.app.db.pojo

import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType

data class ChatMessageSend(
    val messageId: String,
    val type: MessageType,
    val text: String?,
    val chatId: String,
    val participantId: String,
    val packetId: Long?,
    val chatMediaId: String?,
    val giphyId: String?,
    val createTime: Long,
    val syncState: MessageStatus
)
