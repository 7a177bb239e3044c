package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The reply of /v1/oauth/snapchat/callback: the access token that the code was exchanged for.
 */
class SnapchatAccessToken @JsonCreator constructor(
    @JsonProperty("access_token") val accessToken: String,
    @JsonProperty("expires_time") val expiresTime: Long
)
