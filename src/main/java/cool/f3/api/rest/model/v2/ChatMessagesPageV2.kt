/*
 * Maps one page of chat messages, pairing the "data" list with paging and summary objects.
 */
package cool.f3.api.rest.model.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import cool.f3.api.rest.model.v1.PagingResponse
import cool.f3.api.rest.model.v1.Summary

/**
 * No JsonInclude rule is set, and all three properties are non-null.
 */
class ChatMessagesPageV2 @JsonCreator constructor(
    @field:JsonProperty("data")
    val chatMessages: List<ChatMessageV2>,
    @field:JsonProperty("paging")
    val pagingResponse: PagingResponse,
    @field:JsonProperty("summary")
    val summary: Summary
)
