/*
 * Wraps the list of room participants found under the JSON data key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class RoomParticipants @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<RoomParticipant>
)
