/*
 * Holds one page of basic profiles: the list under "data" plus the paging response and summary.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept open so a subclass can add page-level fields.
 */
open class BasicProfilesPage @JsonCreator constructor(
        @field:JsonProperty("data") val data: List<BasicProfile>,
        @field:JsonProperty("paging") val pagingResponse: PagingResponse,
        @field:JsonProperty("summary") val summary: Summary
)
