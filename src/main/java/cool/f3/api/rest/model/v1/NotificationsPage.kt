package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same data, paging and summary keys as Page, plus follower-request counts, but it does not extend
 * Page. The user name is non-null; a null in the JSON becomes an empty string.
 */
class NotificationsPage @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<Notification>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary,
    @field:JsonProperty("new_follower_request_count") val newFollowerRequestCount: Int,
    @field:JsonProperty("follower_request_count") val followerRequestCount: Int,
    @JsonProperty("follower_request_user_name") followerRequestUserName: String?,
) {
    @field:JsonProperty("follower_request_user_name") val followerRequestUserName: String = followerRequestUserName ?: ""
}
