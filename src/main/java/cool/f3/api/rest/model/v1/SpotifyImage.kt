/*
 * Describes one album image by its width, height and url.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * width and height are non-null Ints, and url is a non-null String.
 */
class SpotifyImage @JsonCreator constructor(
    @field:JsonProperty("width")
    val width: Int,
    @field:JsonProperty("height")
    val height: Int,
    @field:JsonProperty("url")
    val url: String,
)
