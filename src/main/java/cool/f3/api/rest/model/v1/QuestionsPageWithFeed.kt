/*
 * Holds one page of questions with their feeds, which Jackson builds through the annotated
 * constructor from the data, paging and summary JSON keys.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionsPageWithFeed @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<QuestionWithFeed>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
