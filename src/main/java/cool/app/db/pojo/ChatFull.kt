/*
 * Flattened chat list row that joins participant profile fields, the last message's details and
 * the unread, notification and error flags.
 */
package cool.app.db.pojo

import cool.app.db.entities.MessageType

data class ChatFull(
    val id: String,
    val participantId: String,
    val username: String,
    val name: String?,
    val firstName: String?,
    val avatarUrl: String?,
    val gender: Gender,
    val isVerified: Boolean,
    val isBffMatched: Boolean,

    val lastMessageId: String?,
    val lastMessageText: String?,
    val lastMessageType: MessageType?,
    val lastMessageUserId: String?,
    val lastMessageAnswerUserId: String?,
    val lastMessageAnswerUsername: String?,

    val hasUnreadMessages: Boolean,
    val notificationsEnabled: Boolean,
    val hasErrors: Boolean
) {
    /**
     * True when no author is recorded or the participant wrote it: lastMessageUserId null gives
     * true, and an id other than participantId gives false.
     */
    val isLastMessageFromOther get() = lastMessageUserId == null || participantId == lastMessageUserId
}
