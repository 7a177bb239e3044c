/*
 * Jackson model of one follow entry, holding the user id, that user's profile with its feed item,
 * and the creation time; open so FollowRequest can extend it.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class Follow
@JsonCreator
constructor(
    @JsonProperty("id") val userId: String,
    @JsonProperty("profile") val basicProfile: BasicProfileWithFeedItem,
    @JsonProperty("create_time") val createTime: Long
)
