/*
 * Groups five GiphyImage renditions of one GIF under Giphy's JSON keys, from fixed-height and
 * still-frame versions up to the original.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No rendition is nullable, so JSON that lacks any of these keys cannot build this object.
 */
class GiphyImages @JsonCreator constructor(
    @field:JsonProperty("fixed_height") val fixedHeight: GiphyImage,
    @field:JsonProperty("fixed_height_downsampled") val fixedHeightDownsampled: GiphyImage,
    @field:JsonProperty("fixed_height_still") val fixedHeightStill: GiphyImage,
    @field:JsonProperty("downsized_large") val downsizedLarge: GiphyImage,
    @field:JsonProperty("original") val original: GiphyImage
)
