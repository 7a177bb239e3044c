/*
 * Jackson builds a sync change from JSON: chats to add, and ids of removed chats under key
 * "deleted".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserChatsDiff @JsonCreator constructor(
    @JsonProperty("added") val added: List<UserChat>,
    @JsonProperty("deleted") val deletedIds: List<String>,
)
