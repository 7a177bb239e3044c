/*
 * Chat message payload bound by Jackson, where text, photo, GIF, answer, video and audio are all
 * optional parts, each under its own snake_case JSON name.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves out every null part on write, so a text-only message serializes with just
 * "text".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChatMessageBody @JsonCreator constructor(
        @field:JsonProperty("text")
        val text: String?,

        @field:JsonProperty("chat_photo")
        val chatPhoto: ChatPhoto?,

        @field:JsonProperty("giphy_gif")
        val giphyGif: GiphyGif?,

        @field:JsonProperty("answer")
        val answer: Answer?,

        @field:JsonProperty("chat_video")
        val chatVideo: ChatVideo?,

        @field:JsonProperty("chat_audio")
        val chatAudio: ChatAudio?)
