/*
 * Binds the three paging counters of a list response.
 */
package com.garnotix.giphy.api.rest.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every counter is Int, so Jackson rejects a value outside the Int range instead of truncating it.
 */
class GiphyPagination @JsonCreator constructor(
    @JsonProperty("total_count")
    val totalCount: Int,

    @JsonProperty("count")
    val count: Int,

    @JsonProperty("offset")
    val offset: Int,

    )
