/*
 * Follower usernames from JSON with a separate total_count integer, which is read on its own and
 * not derived from the list's size.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowersLimited
@JsonCreator
constructor(
    @JsonProperty("usernames") val usernames: List<String>,
    @JsonProperty("total_count") val totalCount: Int
)
