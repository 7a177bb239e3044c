/*
 * One page of chat messages: "data" holds the messages, and the "paging" and "summary" objects
 * come alongside them in the same response.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ChatMessagesPage @JsonCreator constructor(
        @field:JsonProperty("data")
        val chatMessages: List<ChatMessage>,

        @field:JsonProperty("paging")
        val pagingResponse: PagingResponse,

        @field:JsonProperty("summary")
        val summary: Summary)
