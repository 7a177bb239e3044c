/*
 * Groups the named renditions of one item, and each of the five is a required GiphyImage.
 */
package com.garnotix.giphy.api.rest.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If any one of the five renditions is absent, the whole images block fails to bind, even though
 * GiphyGif.images itself may be null.
 */
class GiphyImages @JsonCreator constructor(
    @JsonProperty("fixed_height")
    val fixedHeight: GiphyImage,

    @JsonProperty("fixed_height_downsampled")
    val fixedHeightDownsampled: GiphyImage,

    @JsonProperty("fixed_height_still")
    val fixedHeightStill: GiphyImage,

    @JsonProperty("downsized_large")
    val downsizedLarge: GiphyImage,

    @JsonProperty("original")
    val original: GiphyImage,

    )
