/*
 * Holds one page of rooms with paging details and a summary, in the same layout
 * QuestionsPageWithFeed uses for questions.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class RoomsPage @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<Room>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
