/*
 * Holds one page of BasicProfileWithFeedItem entries under "data", with the same paging and
 * summary objects that the basic profiles page carries.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BasicProfilesWithFeedItemPage @JsonCreator constructor(
        @field:JsonProperty("data") val data: List<BasicProfileWithFeedItem>,
        @field:JsonProperty("paging") val pagingResponse: PagingResponse,
        @field:JsonProperty("summary") val summary: Summary
)
