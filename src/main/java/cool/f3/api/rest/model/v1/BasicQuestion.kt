/*
 * Describes a question for JSON exchange: its id, text and type, with an optional profile, topic,
 * photo and video.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only topic carries NON_NULL, so a null topic is left out of the output, while a null profile,
 * photo or video is written as an explicit JSON null.
 */
class BasicQuestion @JsonCreator constructor(
        @field:JsonProperty("id") val questionId: String,
        @field:JsonProperty("profile") val basicProfile: BasicProfile?,
        @field:JsonProperty("text") val text: String,
        @field:JsonProperty("type") val type: String,
        @field:JsonProperty("topic") @field:JsonInclude(JsonInclude.Include.NON_NULL) val topic: QuestionTopic?,
        @field:JsonProperty("photo") val photo: QuestionPhoto?,
        @field:JsonProperty("video") val video: QuestionVideo?
)
