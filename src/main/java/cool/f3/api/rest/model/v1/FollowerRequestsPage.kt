/*
 * A FollowsPage subtype for follower requests; it adds no fields and only gives the same data,
 * paging and summary a distinct type.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowerRequestsPage
@JsonCreator
constructor(
    @JsonProperty("data") data: List<Follow>,
    @JsonProperty("paging") pagingResponse: PagingResponse,
    @JsonProperty("summary") summary: Summary
) : FollowsPage(data, pagingResponse, summary)
