/*
 * Describes chat audio: its id, an integer length, whether it has been played and the list of
 * formats it is available in.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ChatAudio @JsonCreator constructor(
        @field:JsonProperty("id") val chatAudioId: String,
        @field:JsonProperty("length") val length: Int,
        @field:JsonProperty("played") val isPlayed: Boolean,
        @field:JsonProperty("formats") val formats: List<ChatAudioFormat>
)
