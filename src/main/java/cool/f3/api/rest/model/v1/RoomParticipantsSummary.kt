/*
 * Pairs the participant summaries under data with total_count, which is read on its own and not
 * taken from the list size.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class RoomParticipantsSummary @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<RoomParticipantSummary>,
    @field:JsonProperty("total_count") val totalCount: Int
)
