/*
 * Models one Spotify track read through its @JsonCreator constructor. Its album artwork comes both
 * as a single albumImage string and as a list of SpotifyImage entries.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * trackId is read from spotify_track_id. previewUrl and externalUrls are nullable, so a track may
 * have no preview or external links. durationMs is an Int read from duration_ms; for example,
 * 210000 means 210 seconds.
 */
class SpotifyTrack @JsonCreator constructor(
    @field:JsonProperty("spotify_track_id")
    val trackId: String,
    @field:JsonProperty("name")
    val name: String,
    @field:JsonProperty("album")
    val album: String,
    @field:JsonProperty("album_image")
    val albumImage: String,
    @field:JsonProperty("album_images")
    val albumImages: List<SpotifyImage>,
    @field:JsonProperty("artist")
    val artist: String,
    @field:JsonProperty("duration_ms")
    val durationMs: Int,
    @field:JsonProperty("preview_url")
    val previewUrl: String?,
    @field:JsonProperty("uri")
    val uri: String,
    @field:JsonProperty("external_urls")
    val externalUrls: SpotifyExternalUrls?,
)
