/*
 * Wraps the list of user chats that a response carries under the JSON "data" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class UserChats @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<UserChat>
)
