/*
 * Full user profile as bound from and written to JSON, covering identity, photos, follow state,
 * privacy switches, theme and compatibility data. Every value arrives through the annotated
 * constructor, and nested objects such as ProfilePhoto are bound the same way. The snake_case key
 * on each field is the name used in both directions.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

class Profile @JsonCreator constructor(
    @field:JsonProperty("id") val userId: String,
    @field:JsonProperty("name") val name: String,
    @field:JsonProperty("firstname") val firstname: String?,
    @field:JsonProperty("lastname") val lastname: String?,
    @field:JsonProperty("surname") val surname: String?,
    @field:JsonProperty("username") val username: String,
    @field:JsonProperty("avatar_url") val avatarUrl: String?,
    @field:JsonProperty("birthday") val birthday: String?,
    @field:JsonProperty("gender") val gender: String?,
    @field:JsonProperty("language") val language: String?,
    @field:JsonProperty("photo") val profilePhoto: ProfilePhoto?,
    @field:JsonProperty("photos") val profilePhotos: List<ProfilePhoto>,
    @field:JsonProperty("following") val following: Boolean?,
    @field:JsonProperty("following_you") val followingYou: Boolean?,
    @field:JsonProperty("followers_limited") val followersLimited: FollowersLimited?,
    @field:JsonProperty("followship") val followship: String?,
    @field:JsonProperty("followship_counters") val followshipCounters: FollowshipCounters?,
    @field:JsonProperty("allow_anonymous_questions") @get:JsonProperty("allow_anonymous_questions")
    val isAllowAnonymousQuestions: Boolean,
    @field:JsonProperty("allow_photo_video_questions") @get:JsonProperty("allow_photo_video_questions")
    val isAllowPhotoVideoQuestions: Boolean,
    @field:JsonProperty("bio") val bio: String?,
    @field:JsonProperty("social_links") val socialLinks: SocialLinks?,
    @field:JsonProperty("feed_item") val feedItem: FeedItem?,
    @field:JsonProperty("location") val location: String?,
    @field:JsonProperty("location_flag") val locationFlag: String?,
    @field:JsonProperty("url") val url: String?,
    @field:JsonProperty("private_account") @get:JsonProperty("private_account")
    val isPrivateAccount: Boolean,
    @field:JsonProperty("verified") val isVerified: Boolean,
    @field:JsonProperty("featured") val isFeatured: Boolean,
    @field:JsonProperty("highlights_count") val answerHighlightsCount: Int,
    @field:JsonProperty("connections") val connections: Connections?,
    @field:JsonProperty("spotify_track") val spotifyTrack: SpotifyTrack?,
    @field:JsonProperty("theme") @field:JsonInclude(JsonInclude.Include.NON_NULL) val userTheme: UserTheme?,
    @field:JsonProperty("bff_match") val bffMatch: Boolean,
    @field:JsonProperty("bff_super_request") val bffSuperRequest: Boolean?,
    @field:JsonProperty("interest_groups") val interestGroups: InterestGroups?,
    @field:JsonProperty("zodiac_sign") val zodiac: ZodiacSign?,
    @field:JsonProperty("astrological_compatibility")
    val astrologicalCompatibility: AstrologicalCompatibility?,
    @field:JsonProperty("only_direct_questions_in_personal_inbox")
    val onlyDirectQuestionsInPersonalInbox: Boolean?
)
