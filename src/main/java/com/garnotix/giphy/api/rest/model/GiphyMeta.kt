/*
 * Binds a meta block's status code and message.
 */
package com.garnotix.giphy.api.rest.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * msg is non-null, so a meta block without it fails to bind.
 */
class GiphyMeta @JsonCreator constructor(
    @JsonProperty("status")
    val status: Int,

    @JsonProperty("msg")
    val msg: String,
)
