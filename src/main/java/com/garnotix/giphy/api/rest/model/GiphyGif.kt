/*
 * Jackson binds one Giphy item through the annotated constructor, where id and type are non-null
 * and every other field may be null.
 */
package com.garnotix.giphy.api.rest.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If id or type is missing or null, the Kotlin null check in the constructor throws, and the whole
 * item fails to bind.
 */
class GiphyGif @JsonCreator constructor(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("type")
    val type: String,

    @JsonProperty("slug")
    val slug: String?,

    @JsonProperty("url")
    val url: String?,

    @JsonProperty("rating")
    val rating: String?,

    @JsonProperty("images")
    val images: GiphyImages?,
)
