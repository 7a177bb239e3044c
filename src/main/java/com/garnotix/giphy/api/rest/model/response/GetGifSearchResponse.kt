/*
 * Wraps the list endpoints, and every field is nullable.
 */
package com.garnotix.giphy.api.rest.model.response

import com.garnotix.giphy.api.rest.model.GiphyGif
import com.garnotix.giphy.api.rest.model.GiphyMeta
import com.garnotix.giphy.api.rest.model.GiphyPagination
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because nothing is required, a body carrying only message still binds, and callers must
 * null-check data and pagination before use. The class is open so GetStickersSearchResponse can
 * extend it.
 */
open class GetGifSearchResponse @JsonCreator constructor(
    @JsonProperty("data")
    val data: List<GiphyGif>?,

    @JsonProperty("meta")
    val meta: GiphyMeta?,

    @JsonProperty("pagination")
    val pagination: GiphyPagination?,

    @JsonProperty("message")
    val message: String?,

    )
