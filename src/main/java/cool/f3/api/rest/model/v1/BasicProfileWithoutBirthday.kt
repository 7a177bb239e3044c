/*
 * Carries a user's public profile as a JSON object for the v1 REST API, binding each constructor
 * property to a snake_case key through its backing field, such as userId to "id" and avatarUrl to
 * "avatar_url". Jackson builds instances through the annotated constructor. The type holds no
 * birthday property. State, name, username and the verified, featured and private flags are
 * required non-null values. Names, gender, avatar, question settings, follow state, theme and
 * location are nullable.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class-level NON_NULL drops every null property on output, so a profile with no avatar emits no
 * "avatar_url" key; private_account and bff_match also put their key on the getter, so field and
 * getter share one name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BasicProfileWithoutBirthday @JsonCreator constructor(
        @field:JsonProperty("id") val userId: String,
        @field:JsonProperty("state") val state: String,
        @field:JsonProperty("name") val name: String,
        @field:JsonProperty("firstname") val firstname: String?,
        @field:JsonProperty("lastname") val lastname: String?,
        @field:JsonProperty("surname") val surname: String?,
        @field:JsonProperty("username") val username: String,
        @field:JsonProperty("gender") val gender: String?,
        @field:JsonProperty("avatar_url") val avatarUrl: String?,
        @field:JsonProperty("allow_anonymous_questions") val allowAnonymousQuestions: Boolean?,
        @field:JsonProperty("allow_photo_video_questions") val allowPhotoVideoQuestions: Boolean?,
        @field:JsonProperty("following") val isFollowing: Boolean?,
        @field:JsonProperty("followship") val followship: String?,
        @field:JsonProperty("private_account") @get:JsonProperty("private_account") val isPrivateAccount: Boolean,
        @field:JsonProperty("verified") val isVerified: Boolean,
        @field:JsonProperty("featured") val isFeatured: Boolean,
        @field:JsonProperty("theme") @field:JsonInclude(JsonInclude.Include.NON_NULL) val userTheme: UserTheme?,
        @field:JsonProperty("location") val location: String?,
        @field:JsonProperty("location_flag") val locationFlag: String?,
        @field:JsonProperty("bff_match") @get:JsonProperty("bff_match") val isBffMatch: Boolean?,
        @field:JsonProperty("only_direct_questions_in_personal_inbox")
        val onlyDirectQuestionsInPersonalInbox: Boolean?
)
