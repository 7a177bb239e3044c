package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extends FollowsPage with the same counters as FollowerRequestsInfo. Here, though, the user name
 * is non-null; a null in the JSON becomes an empty string.
 */
class FollowersPage
@JsonCreator
constructor(
    @JsonProperty("data") data: List<Follow>,
    @JsonProperty("paging") pagingResponse: PagingResponse,
    @JsonProperty("summary") summary: Summary,
    @JsonProperty("new_follower_request_count") val newFollowerRequestCount: Int,
    @JsonProperty("follower_request_count") val followerRequestCount: Int,
    @JsonProperty("follower_request_user_name") followerRequestUserName: String?
) : FollowsPage(data, pagingResponse, summary) {
    val followerRequestUserName: String = followerRequestUserName ?: ""
}
