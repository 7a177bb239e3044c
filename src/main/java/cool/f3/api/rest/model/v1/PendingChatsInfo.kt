/*
 * Chat request counts plus an optional requester name, which, unlike in NotificationsPage, stays
 * null.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class PendingChatsInfo @JsonCreator constructor(
    @field:JsonProperty("new_chat_request_count") val newChatRequestCount: Int,
    @field:JsonProperty("chat_request_count") val chatRequestCount: Int,
    @field:JsonProperty("chat_request_user_name") val chatRequestUserName: String?
)
