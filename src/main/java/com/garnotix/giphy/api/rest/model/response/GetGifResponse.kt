/*
 * Wraps a single-item lookup in an envelope of data and meta.
 */
package com.garnotix.giphy.api.rest.model.response

import com.garnotix.giphy.api.rest.model.GiphyGif
import com.garnotix.giphy.api.rest.model.GiphyMeta
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data is nullable, so a body with no item still binds, but meta is required.
 */
class GetGifResponse @JsonCreator constructor(
    @JsonProperty("data")
    val data: GiphyGif?,

    @JsonProperty("meta")
    val meta: GiphyMeta,
)
