/*
 * A page of lightweight feed items, with paging and summary; the list maps to the JSON key data
 * although the property is named answers.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionFeedItemsPage @JsonCreator constructor(
    @field:JsonProperty("data") val answers: List<QuestionFeedItem>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
