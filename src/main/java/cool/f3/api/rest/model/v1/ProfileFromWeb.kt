/*
 * Smaller profile shape for web use, with answer and unseen-answer counts and a captcha switch
 * that Profile lacks. Follow counters are required here rather than optional.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class ProfileFromWeb @JsonCreator constructor(
    @field:JsonProperty("id") val userId: String,
    @field:JsonProperty("name") val name: String,
    @field:JsonProperty("username") val username: String,
    @field:JsonProperty("avatar_url") val avatarUrl: String?,
    @field:JsonProperty("gender") val gender: String?,
    @field:JsonProperty("language") val language: String?,
    @field:JsonProperty("photo") val profilePhoto: ProfilePhoto?,
    @field:JsonProperty("followship_counters") val followshipCounters: FollowshipCounters,
    @field:JsonProperty("allow_anonymous_questions") @get:JsonProperty("allow_anonymous_questions")
    val isAllowAnonymousQuestions: Boolean,
    @field:JsonProperty("allow_photo_video_questions") @get:JsonProperty("allow_photo_video_questions")
    val isAllowPhotoVideoQuestions: Boolean,
    @field:JsonProperty("bio") val bio: String?,
    @field:JsonProperty("social_links") val socialLinks: SocialLinks?,
    @field:JsonProperty("location") val location: String?,
    @field:JsonProperty("url") val url: String?,
    @field:JsonProperty("answers_count") val answersCount: Int,
    @field:JsonProperty("highlights_count") val answerHighlightsCount: Int,
    @field:JsonProperty("unseen_answers_count") val unseenAnswersCount: Int,
    @field:JsonProperty("show_captcha") @get:JsonProperty("show_captcha") val isShowCaptcha: Boolean,
    @field:JsonProperty("private_account") @get:JsonProperty("private_account") val isPrivateAccount: Boolean,
    @field:JsonProperty("verified") val isVerified: Boolean
)
