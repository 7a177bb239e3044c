/*
 * Describes one chat from the user's side: read times, a summary of the latest message, the other
 * participant's basic profile and per-chat settings. All message and read-time fields are
 * nullable, so a chat with no messages can leave them null. The id, participant, state, type,
 * unread count, started flag and deletion flags are required.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class UserChat @JsonCreator constructor(
    @field:JsonProperty("id") val chatId: String,
    @field:JsonProperty("can_write") @get:JsonProperty("can_write") val isCanWrite: Boolean,
    @field:JsonProperty("first_message_id") val firstMessageId: String?,
    @field:JsonProperty("first_message_time") val firstMessageTime: Long?,
    @field:JsonProperty("last_message_id") val lastMessageId: String?,
    @field:JsonProperty("last_message_type") val lastMessageType: String?,
    @field:JsonProperty("last_message_text") val lastMessageText: String?,
    @field:JsonProperty("last_message_time") val lastMessageTime: Long?,
    @field:JsonProperty("last_message_user_id") val lastMessageUserId: String?,
    @field:JsonProperty("last_message_answer_user_id") val lastMessageAnswerUserId: String?,
    @field:JsonProperty("last_message_answer_username") val lastMessageAnswerUsername: String?,
    @field:JsonProperty("last_received_message_time") val lastReceivedMessageTime: Long?,
    @field:JsonProperty("last_read_time") val lastReadTime: Long?,
    @field:JsonProperty("last_participant_read_time") val lastParticipantReadTime: Long?,
    @field:JsonProperty("participant") val participantBasicProfile: BasicProfile,
    @field:JsonProperty("started") val hasStartedChat: Boolean,
    @field:JsonProperty("sent_last_message") val hasSentLastMessage: Boolean?,
    @field:JsonProperty("state") val state: String,
    @field:JsonProperty("type") val type: String,
    @field:JsonProperty("unread_messages_count") val unreadMessagesCount: Int,
    @field:JsonProperty("was_deleted") val wasDeleted: Boolean,
    @field:JsonProperty("was_history_deleted") val wasHistoryDeleted: Boolean,
    @field:JsonProperty("settings") val userChatSettings: UserChatSettings
)
