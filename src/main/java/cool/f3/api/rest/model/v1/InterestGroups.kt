/*
 * Lists interest groups read from the "data" array together with a separate total_count value.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class InterestGroups @JsonCreator constructor(
    @field:JsonProperty("data") val interestGroups: List<InterestGroup>,
    @field:JsonProperty("total_count") val totalCount: Long
)
