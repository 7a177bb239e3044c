/*
 * Holds the token set from a Huawei sign-in: an access token, an ID token and an expiry time
 * stored as a Long.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class HuaweiAccessToken @JsonCreator constructor(
    @field:JsonProperty("access_token") val accessToken: String,
    @field:JsonProperty("id_token") val idToken: String,
    @field:JsonProperty("expires_time") val expiresTime: Long
)
