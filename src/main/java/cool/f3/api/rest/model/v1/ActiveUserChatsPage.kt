/*
 * A page of user chats that adds chat-request counts and an optional requester name. The data,
 * paging and summary arguments are only handed to the UserChatsPage constructor, while the three
 * request fields are stored as properties here.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ActiveUserChatsPage
@JsonCreator
constructor(
        @JsonProperty("data") data: List<UserChat>,
        @JsonProperty("paging") pagingResponse: PagingResponse,
        @JsonProperty("summary") summary: Summary,
        @field:JsonProperty("new_chat_request_count") val newChatRequestCount: Int,
        @field:JsonProperty("chat_request_count") val chatRequestCount: Int,
        @field:JsonProperty("chat_request_user_name") val chatRequestUserName: String?
) : UserChatsPage(data, pagingResponse, summary)
