/*
 * Holds an access token and its expiry value, read from JSON under access_token and expires_time.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AppleAccessToken @JsonCreator constructor(@JsonProperty("access_token") val accessToken: String,
                                                @JsonProperty("expires_time") val expiresTime: Long)
