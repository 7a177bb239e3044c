/*
 * Wraps a nullable Spotify link read from the key spotify.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The key is bound on the constructor parameter, not on the field.
 */
class SpotifyExternalUrls @JsonCreator constructor(
    @param:JsonProperty("spotify") val spotify: String?,
)
