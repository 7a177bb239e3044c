/*
 * Holds one Giphy rendition: a required URL, pixel width and height and byte size, plus optional
 * mp4 and webp variants, each with its own size.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_NULL, Jackson leaves absent mp4 or webp values out of serialized output instead of
 * writing nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class GiphyImage @JsonCreator constructor(
    @field:JsonProperty("url") val url: String,
    @field:JsonProperty("width") val width: Int,
    @field:JsonProperty("height") val height: Int,
    @field:JsonProperty("size") val size: Long,
    @field:JsonProperty("mp4") val mp4: String?,
    @field:JsonProperty("mp4_size") val mp4Size: Long?,
    @field:JsonProperty("webp") val webp: String?,
    @field:JsonProperty("webp_size") val webpSize: Long?
)
