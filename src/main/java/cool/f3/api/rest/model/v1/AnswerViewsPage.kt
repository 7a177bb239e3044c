/*
 * One page of answer views, with paging data for requesting more and a summary, created by Jackson
 * through the annotated constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AnswerViewsPage @JsonCreator constructor(
        @JsonProperty("data") val data: List<AnswerView>,
        @JsonProperty("paging") val pagingResponse: PagingResponse,
        @JsonProperty("summary") val summary: Summary)
