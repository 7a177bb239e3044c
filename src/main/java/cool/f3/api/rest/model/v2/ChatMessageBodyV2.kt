/*
 * Holds the contents of one chat message for Jackson JSON mapping. Each property is nullable and
 * is bound by its field annotation to a snake_case key, and "answer" and "post" share the
 * AnswerAndBasicProfile type.
 */
package cool.f3.api.rest.model.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import cool.f3.api.rest.model.v1.AnswerAndBasicProfile
import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.api.rest.model.v1.ChatVideo
import cool.f3.api.rest.model.v1.GiphyGif

/**
 * With NON_NULL, serialization skips null properties, so a body with only text writes just the
 * "text" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChatMessageBodyV2 @JsonCreator constructor(
    @field:JsonProperty("text")
    val text: String?,
    @field:JsonProperty("chat_photo")
    val chatPhoto: ChatPhoto?,
    @field:JsonProperty("giphy_gif")
    val giphyGif: GiphyGif?,
    @field:JsonProperty("answer")
    val answer: AnswerAndBasicProfile?,
    @field:JsonProperty("post")
    val post: AnswerAndBasicProfile?,
    @field:JsonProperty("chat_video")
    val chatVideo: ChatVideo?,
    @field:JsonProperty("chat_audio")
    val chatAudio: ChatAudio?
)
