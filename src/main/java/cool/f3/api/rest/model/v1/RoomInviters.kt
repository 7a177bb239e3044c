/*
 * Lists who invited the user to a room: named inviters under the data key, the last inviter, and a
 * count of anonymous inviters.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class RoomInviters @JsonCreator constructor(
    @field:JsonProperty("data") val nonAnonymousInviters: List<BasicProfile>?,
    @field:JsonProperty("last_inviter") val lastInviter: BasicProfile?,
    @field:JsonProperty("anonymous_inviters_count") val anonymousInvitersCount: Int
)
