/*
 * Describes a profile for JSON exchange: its identity, its avatar, and flags for which questions
 * it accepts, whether a captcha is shown and whether it is private.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class PublicProfile @JsonCreator constructor(
    @field:JsonProperty("id") val userId: String,
    @field:JsonProperty("name") val name: String,
    @field:JsonProperty("username") val username: String,
    @field:JsonProperty("avatar_url") val avatarUrl: String?,
    @field:JsonProperty("allow_anonymous_questions") @get:JsonProperty("allow_anonymous_questions") val isAllowAnonymousQuestions: Boolean,
    @field:JsonProperty("allow_photo_video_questions") @get:JsonProperty("allow_photo_video_questions") val isAllowPhotoVideoQuestions: Boolean,
    @field:JsonProperty("anonymous_questions_from_web_enabled") @get:JsonProperty("anonymous_questions_from_web_enabled") val isAnonymousQuestionsFromWebEnabled: Boolean,
    @field:JsonProperty("show_captcha") @get:JsonProperty("show_captcha") val isShowCaptcha: Boolean,
    @field:JsonProperty("private_account") @get:JsonProperty("private_account") val isPrivateAccount: Boolean?
)
