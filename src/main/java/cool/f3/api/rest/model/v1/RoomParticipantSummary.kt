/*
 * Gives a short view of one room participant, with a username, an avatar URL and an anonymity
 * flag.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null username or avatar_url is left out when this is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class RoomParticipantSummary @JsonCreator constructor(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("username") val username: String?,
    @field:JsonProperty("avatar_url") val avatarUrl: String?,
    @field:JsonProperty("is_anonymous") val anonymous: Boolean
)
