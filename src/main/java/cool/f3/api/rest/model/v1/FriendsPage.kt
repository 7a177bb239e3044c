/*
 * Paged list of Friend profiles with paging and summary blocks; unlike FollowsPage it is final, so
 * no other page type can extend it.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FriendsPage
@JsonCreator
constructor(
    @JsonProperty("data") val data: List<Friend>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary
)
