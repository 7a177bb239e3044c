/*
 * Pairs a Twitter access token with the Twitter user it belongs to, nested under "user".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class TwitterAccessToken @JsonCreator constructor(
    @field:JsonProperty("access_token") val accessToken: String,
    @field:JsonProperty("user") val user: TwitterUser
)
