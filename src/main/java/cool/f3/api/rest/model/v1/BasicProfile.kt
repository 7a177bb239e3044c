/*
 * Describes a user profile: identity and name fields, question settings, follow state, account
 * flags, theme, location and match status. Open so that BasicProfileWithFeedItem can extend it and
 * forward every value.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
open class BasicProfile @JsonCreator constructor(
        @JsonProperty("id") val userId: String,
        @JsonProperty("state") val state: String,
        @JsonProperty("name") val name: String,
        @JsonProperty("firstname") val firstname: String?,
        @JsonProperty("lastname") val lastname: String?,
        @JsonProperty("surname") val surname: String?,
        @JsonProperty("username") val username: String,
        @JsonProperty("birthday") val birthday: String?,
        @JsonProperty("gender") val gender: String?,
        @JsonProperty("avatar_url") val avatarUrl: String?,
        @JsonProperty("allow_anonymous_questions") val allowAnonymousQuestions: Boolean?,
        @JsonProperty("allow_photo_video_questions") val allowPhotoVideoQuestions: Boolean?,
        @JsonProperty("following") val isFollowing: Boolean?,
        @JsonProperty("followship") val followship: String?,
        @JsonProperty("private_account") @get:JsonProperty("private_account") val isPrivateAccount: Boolean,
        @JsonProperty("verified") val isVerified: Boolean,
        @JsonProperty("featured") val isFeatured: Boolean,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("theme") val userTheme: UserTheme?,
        @JsonProperty("location") val location: String?,
        @JsonProperty("location_flag") val locationFlag: String?,
        @JsonProperty("bff_match") @get:JsonProperty("bff_match") val isBffMatch: Boolean?,
        @JsonProperty("only_direct_questions_in_personal_inbox") val onlyDirectQuestionsInPersonalInbox: Boolean?
)
