/*
 * Wraps the "data" array of NearbyUser entries with no paging information.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NearbyPeople @JsonCreator constructor(
    @field:JsonProperty("data") val nearbyUsers: List<NearbyUser>
)
