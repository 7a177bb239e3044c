/*
 * Holds one timestamp, read from the "last_seen_chats_time" key through the creator constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewUserChatsSeen @JsonCreator constructor(
	@field:JsonProperty("last_seen_chats_time") val lastSeenChatsTime: Long
)
