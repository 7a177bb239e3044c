/*
 * One page of answer likes: the like entries, paging data for fetching further pages, and a
 * summary object, all built through the annotated constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AnswerLikesPage @JsonCreator constructor(@JsonProperty("data") val data: List<AnswerLike>,
                                               @JsonProperty("paging") val pagingResponse: PagingResponse,
                                               @JsonProperty("summary") val summary: Summary)
