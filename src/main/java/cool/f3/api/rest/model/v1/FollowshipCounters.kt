/*
 * Holds the following and followers totals as plain ints, mapped from the following_count and
 * followers_count keys.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowshipCounters
@JsonCreator
constructor(
    @JsonProperty("following_count") val followingCount: Int,
    @JsonProperty("followers_count") val followersCount: Int
)
