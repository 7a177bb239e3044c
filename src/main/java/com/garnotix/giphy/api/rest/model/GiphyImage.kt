/*
 * Binds one rendition of an item: url, width, height and size are required, while the mp4 and webp
 * variants and their sizes are nullable.
 */
package com.garnotix.giphy.api.rest.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * size and the variant sizes are Long, so byte counts above the Int limit of 2147483647 still
 * bind.
 */
class GiphyImage @JsonCreator constructor(
    @JsonProperty("url")
    val url: String,

    @JsonProperty("width")
    val width: Int,

    @JsonProperty("height")
    val height: Int,

    @JsonProperty("size")
    val size: Long,

    @JsonProperty("mp4")
    val mp4: String?,

    @JsonProperty("mp4_size")
    val mp4Size: Long?,

    @JsonProperty("webp")
    val webp: String?,

    @JsonProperty("webp_size")
    val webpSize: Long?,

)
