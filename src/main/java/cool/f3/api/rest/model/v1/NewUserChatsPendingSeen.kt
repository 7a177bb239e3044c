/*
 * Holds one timestamp, read from the "last_seen_chats_pending_time" key through the creator
 * constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewUserChatsPendingSeen @JsonCreator constructor(
	@field:JsonProperty("last_seen_chats_pending_time") val lastSeenChatsPendingTime: Long
)
