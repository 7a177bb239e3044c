/*
 * Describes one chat message in JSON, with its sender, type, timing fields and a ChatMessageBodyV2
 * under "body".
 */
package cool.f3.api.rest.model.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * packetId is the only nullable property, so NON_NULL can drop only "packet_id".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChatMessageV2 @JsonCreator constructor(
    @field:JsonProperty("id")
    val chatMessageId: String,
    @field:JsonProperty("packet_id")
    val packetId: Long?,
    @field:JsonProperty("create_time")
    val createTime: Long,
    @field:JsonProperty("type")
    val type: String,
    @field:JsonProperty("user_id")
    val userId: String,
    @field:JsonProperty("body")
    val chatMessageBody: ChatMessageBodyV2
)
