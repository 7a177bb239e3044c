/*
 * Holds one page of blocks under "data", with the paging response and summary in the same shape as
 * the profile pages.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BlocksPage @JsonCreator constructor(
        @field:JsonProperty("data") val data: List<Block>,
        @field:JsonProperty("paging") val pagingResponse: PagingResponse,
        @field:JsonProperty("summary") val summary: Summary
)
