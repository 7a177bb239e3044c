/*
 * Pairs a user id with its access token, both required strings; the class is open so subclasses
 * can extend it.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class AgoraAuth
@JsonCreator
constructor(
    @field:JsonProperty("agora_user_id") val agoraUserId: String,
    @field:JsonProperty("agora_access_token") val agoraAccessToken: String
)
