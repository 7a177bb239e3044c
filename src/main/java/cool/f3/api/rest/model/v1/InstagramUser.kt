/*
 * Models an Instagram user record with ID, username, full name and profile picture, all required
 * strings.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property userName reads from the lowercase "username" key.
 */
class InstagramUser @JsonCreator constructor(
    @field:JsonProperty("user_id") val userId: String,
    @field:JsonProperty("username") val userName: String,
    @field:JsonProperty("full_name") val fullName: String,
    @field:JsonProperty("profile_picture") val profilePicture: String
)
