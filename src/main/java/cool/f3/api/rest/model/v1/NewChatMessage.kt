/*
 * Holds a new chat message's id, the id of its chat and its create time.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewChatMessage @JsonCreator constructor(
	@field:JsonProperty("id") val chatMessageId: String,
	@field:JsonProperty("chat_id") val chatId: String,
	@field:JsonProperty("create_time") val createTime: Long
)
