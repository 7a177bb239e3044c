/*
 * Flat JSON view of one answer. The answer id, creation time and format are required. The question
 * id and text, and the photo and video URLs for both answer and question, are nullable.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops each null field on write, so an answer with no video emits none of
 * answer_video_url, answer_video_screenshot_url or answer_video_duration.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ExternalAnswer @JsonCreator constructor(
        @field:JsonProperty("answer_id")
        val answerId: String,

        @field:JsonProperty("create_time")
        val createTime: Long,

        @field:JsonProperty("answer_format")
        val answerFormat: String,

        @field:JsonProperty("question_id")
        val questionId: String?,

        @field:JsonProperty("question_text")
        val questionText: String?,

        @field:JsonProperty("answer_photo_url")
        val answerPhotoUrl: String?,

        @field:JsonProperty("answer_video_screenshot_url")
        val answerVideoScreenshotUrl: String?,

        @field:JsonProperty("answer_video_url")
        val answerVideoUrl: String?,

        @field:JsonProperty("answer_video_duration")
        val answerVideoDuration: Int?,

        @field:JsonProperty("question_photo_url")
        val questionPhotoUrl: String?,

        @field:JsonProperty("question_video_screenshot_url")
        val questionVideoScreenshotUrl: String?,

        @field:JsonProperty("question_video_url")
        val questionVideoUrl: String?)
