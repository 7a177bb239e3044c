/*
 * Models one chat message in JSON: its id, creation time, type, sender and user ids, a
 * ChatMessageBody, and an optional packet id.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class-level NON_NULL leaves packet_id out when it is null; every other property is non-null, so
 * it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChatMessage @JsonCreator constructor(
        @field:JsonProperty("id") val chatMessageId: String,
        @field:JsonProperty("packet_id") val packetId: Long?,
        @field:JsonProperty("create_time") val createTime: Long,
        @field:JsonProperty("type") val type: String,
        @field:JsonProperty("sender_id") val senderUserId: String,
        @field:JsonProperty("user_id") val userId: String,
        @field:JsonProperty("body") val chatMessageBody: ChatMessageBody
)
