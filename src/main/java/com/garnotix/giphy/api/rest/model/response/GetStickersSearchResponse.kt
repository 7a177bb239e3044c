/*
 * Gives sticker search results their own type without adding any fields.
 */
package com.garnotix.giphy.api.rest.model.response

import com.garnotix.giphy.api.rest.model.GiphyGif
import com.garnotix.giphy.api.rest.model.GiphyMeta
import com.garnotix.giphy.api.rest.model.GiphyPagination
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class GetStickersSearchResponse @JsonCreator constructor(
    @JsonProperty("data")
    data: List<GiphyGif>?,

    @JsonProperty("meta")
    meta: GiphyMeta?,

    @JsonProperty("pagination")
    pagination: GiphyPagination?,

    @JsonProperty("message")
    message: String?,
) : GetGifSearchResponse(data, meta, pagination, message)
