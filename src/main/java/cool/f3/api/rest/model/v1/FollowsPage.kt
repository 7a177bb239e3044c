/*
 * Paged follow list with paging and summary blocks; open so the request and follower page types
 * can extend it and reuse its fields.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class FollowsPage
@JsonCreator
constructor(
    @JsonProperty("data") val data: List<Follow>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary
)
