/*
 * Holds one page of NearbyUser entries with its PagingResponse and Summary, whereas NearbyPeople
 * carries only the list.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NearbyPeoplePage @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<NearbyUser>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
