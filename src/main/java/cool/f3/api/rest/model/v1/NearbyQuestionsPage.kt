/*
 * Holds one page of nearby questions from the "data" key, along with the paging and summary
 * objects that come with it.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NearbyQuestionsPage @JsonCreator constructor(
	@field:JsonProperty("data") val data: List<NearbyQuestion>,
	@field:JsonProperty("paging") val pagingResponse: PagingResponse,
	@field:JsonProperty("summary") val summary: Summary
)
