/*
 * One page of answers. Unlike Answers, it also carries paging data for asking for further pages
 * and a summary object.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AnswersPage @JsonCreator constructor(@JsonProperty("data") val answers: List<Answer>,
                                           @JsonProperty("paging") val pagingResponse: PagingResponse,
                                           @JsonProperty("summary") val summary: Summary)
