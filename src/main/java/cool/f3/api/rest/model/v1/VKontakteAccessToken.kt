/*
 * Holds a VKontakte access token with its expiry time and user id, both read from JSON as Long
 * numbers.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class VKontakteAccessToken @JsonCreator constructor(
    @JsonProperty("access_token") val accessToken: String,
    @JsonProperty("expires_time") val expiresTime: Long,
    @JsonProperty("user_id") val userId: Long,
)
