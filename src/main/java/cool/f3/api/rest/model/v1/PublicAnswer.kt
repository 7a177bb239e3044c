/*
 * Holds one answer as Jackson reads and writes it, using snake_case JSON names; the question, its
 * position, the photo variants and the video are nullable.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null properties from the output, so an answer without a photo or video leaves
 * those keys out instead of sending null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class PublicAnswer(
    @field:JsonProperty("id") val answerId: String,
    @field:JsonProperty("question") val basicQuestion: BasicQuestion?,
    @field:JsonProperty("profile") val basicProfile: BasicProfile,
    @field:JsonProperty("question_position") val questionPosition: Int?,
    @field:JsonProperty("type") val type: String,
    @field:JsonProperty("photo") val photo: AnswerPhoto?,
    @field:JsonProperty("photo_with_background") val photoWithBackground: AnswerPhoto?,
    @field:JsonProperty("video") val video: AnswerVideo?,
    @field:JsonProperty("create_time") val createTime: Long,
    @field:JsonProperty("expire_time") val expireTime: Long
)
