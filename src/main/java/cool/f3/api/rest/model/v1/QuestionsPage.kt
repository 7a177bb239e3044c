/*
 * A page of Question objects under the data key, returned with the same paging and summary objects
 * as the other pages.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionsPage @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<Question>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
