/*
 * Pairs an Instagram access token with the InstagramUser object nested under the "user" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class InstagramAccessToken @JsonCreator constructor(
    @field:JsonProperty("access_token") val accessToken: String,
    @field:JsonProperty("user") val user: InstagramUser
)
