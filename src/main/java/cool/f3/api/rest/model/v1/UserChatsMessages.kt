/*
 * Jackson builds this from JSON holding a list of chats and a list of new chat messages together.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserChatsMessages @JsonCreator constructor(
    @JsonProperty("chats") val chats: List<UserChat>,
    @JsonProperty("messages") val messages: List<NewChatMessage>
)
