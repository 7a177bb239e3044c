/*
 * Follow-request summary read from JSON: a count of new requests, a total request count and a user
 * name that may be null.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowRequestsInfo
@JsonCreator
constructor(
    @JsonProperty("new_follow_request_count") val newFollowRequestCount: Int,
    @JsonProperty("follow_request_count") val followRequestCount: Int,
    @JsonProperty("follow_request_user_name") val followRequestUserName: String?
)
