/*
 * Same JSON shape as Follow; the constructor parameters are not properties here but are passed up
 * to Follow, which holds them as vals.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowRequest
@JsonCreator
constructor(
    @JsonProperty("id") userId: String,
    @JsonProperty("profile") basicProfile: BasicProfileWithFeedItem,
    @JsonProperty("create_time") createTime: Long
) : Follow(userId, basicProfile, createTime)
