/*
 * Follower-request counterpart of FollowRequestsInfo, built by Jackson from JSON: new and total
 * follower request counts plus an optional user name.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowerRequestsInfo
@JsonCreator
constructor(
    @JsonProperty("new_follower_request_count") val newFollowerRequestCount: Int,
    @JsonProperty("follower_request_count") val followerRequestCount: Int,
    @JsonProperty("follower_request_user_name") val followerRequestUserName: String?
)
