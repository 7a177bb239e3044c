/*
 * Identifies a mentioned user by ID and username.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The class is open so that other model types can extend it.
 */
open class Mention @JsonCreator constructor(
    @field:JsonProperty("user_id") val userId: String,
    @field:JsonProperty("username") val username: String
)
