/*
 * Holds a profile's usernames on four social services, each optional.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves any null username out of written JSON, so an unset link is absent rather than
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class SocialLinks(
    @field:JsonProperty("instagram_username")
    val instagramUsername: String?,
    @field:JsonProperty("snapchat_username")
    val snapchatUsername: String?,
    @field:JsonProperty("tiktok_username")
    val tiktokUsername: String?,
    @field:JsonProperty("twitter_username")
    val twitterUsername: String?,
)
