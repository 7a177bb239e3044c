/*
 * Describes a room that Jackson reads from JSON, including its interest groups, its inviters and a
 * summary of its participants.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interest groups and inviters are nullable, while the participants summary is declared non-null.
 */
class Room @JsonCreator constructor(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("title") val title: String,
    @field:JsonProperty("type") val type: String,
    @field:JsonProperty("interest_groups") val interestGroups: List<InterestGroup>?,
    @field:JsonProperty("invited_by") val invitedBy: RoomInviters?,
    @field:JsonProperty("participants_summary") val participantsSummary: RoomParticipantsSummary
)
