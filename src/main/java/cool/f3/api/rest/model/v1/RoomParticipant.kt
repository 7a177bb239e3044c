/*
 * Carries one room participant with a role, an optional profile and an order value, which Jackson
 * builds from JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null profile is left out of serialized output instead of being written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class RoomParticipant @JsonCreator constructor(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("role") val role: String,
    @field:JsonProperty("profile") val profile: BasicProfile?,
    @field:JsonProperty("order") val order: Long
)
