/*
 * Holds a last read time and a count of unseen chats, both read from JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewUserChatRead @JsonCreator constructor(
	@field:JsonProperty("last_read_time") val lastReadTime: Long,
	@field:JsonProperty("unseen_chats_count") val unseenChatsCount: Int
)
