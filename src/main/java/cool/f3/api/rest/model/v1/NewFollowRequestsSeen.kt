/*
 * Holds one timestamp, read from the "last_seen_follow_requests_time" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewFollowRequestsSeen @JsonCreator constructor(
	@field:JsonProperty("last_seen_follow_requests_time") val lastSeenFollowRequestsTime: Long
)
