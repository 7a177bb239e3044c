package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The reply of /v1/spotify/swap and /v1/spotify/refresh. A refresh may leave refresh_token out.
 */
class NewSpotifyApiToken @JsonCreator constructor(
    @JsonProperty("access_token") val accessToken: String,
    @JsonProperty("expires_in") val expiresIn: Long,
    @JsonProperty("refresh_token") val refreshToken: String?
)
