/*
 * Generic page envelope read from JSON: items under "data", cursor paging under "paging", and a
 * totals summary.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class Page<T> @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<T>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
