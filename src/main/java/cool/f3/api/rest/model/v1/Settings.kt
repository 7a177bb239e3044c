/*
 * Models a user's settings as JSON through Jackson. It has top-level boolean toggles plus nested
 * objects for data-privacy consent, notification switches and a two-flag filter. Each class is
 * built through a @JsonCreator constructor. Each property names its snake_case key on its backing
 * field, and most also name it on the getter. Every toggle is a non-null Boolean except
 * dailyQuestionTopics in Notifications, and the nested objects are non-null values of the parent.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Four properties carry the key only on the field: dataPrivacy, notifications, bffFilter and
 * onlyDirectQuestionsInPersonalInbox. distanceUnits is the only non-boolean scalar. It is a
 * free-form String read from the singular key distance_unit, and no value is checked against a set
 * of units.
 */
class Settings @JsonCreator constructor(
    @field:JsonProperty("allow_anonymous_questions")
    @get:JsonProperty("allow_anonymous_questions")
    val allowAnonymousQuestions: Boolean,
    @field:JsonProperty("allow_photo_video_questions")
    @get:JsonProperty("allow_photo_video_questions")
    val allowPhotoVideoQuestions: Boolean,
    @field:JsonProperty("data_privacy")
    val dataPrivacy: DataPrivacy,
    @field:JsonProperty("notifications")
    val notifications: Notifications,
    @field:JsonProperty("save_my_answers_to_gallery")
    @get:JsonProperty("save_my_answers_to_gallery")
    val saveMyAnswersToGallery: Boolean,
    @field:JsonProperty("private_account")
    @get:JsonProperty("private_account")
    val privateAccount: Boolean,
    @field:JsonProperty("hide_from_discovery")
    @get:JsonProperty("hide_from_discovery")
    val hideFromDiscovery: Boolean,
    @field:JsonProperty("hide_vkontakte_link")
    @get:JsonProperty("hide_vkontakte_link")
    val hideVkontakteLink: Boolean,
    @field:JsonProperty("hide_from_nearby")
    @get:JsonProperty("hide_from_nearby")
    val hideFromNearby: Boolean,
    @field:JsonProperty("distance_unit")
    @get:JsonProperty("distance_unit")
    val distanceUnits: String,
    @field:JsonProperty("hide_from_bff")
    @get:JsonProperty("hide_from_bff")
    val hideFromBff: Boolean,
    @field:JsonProperty("hide_my_city")
    @get:JsonProperty("hide_my_city")
    val hideMyCity: Boolean,
    @field:JsonProperty("spotify_auto_play")
    @get:JsonProperty("spotify_auto_play")
    val spotifyAutoPlay: Boolean,
    @field:JsonProperty("bff_filter")
    val bffFilter: BFFFilter,
    @field:JsonProperty("only_direct_questions_in_personal_inbox")
    val onlyDirectQuestionsInPersonalInbox: Boolean
) {

    // Two independent flags under bff_filter. Nothing links them, so all four combinations of
    // showMale and showFemale are accepted, including both false.
    class BFFFilter @JsonCreator constructor(
        @field:JsonProperty("show_male") @get:JsonProperty("show_male") val showMale: Boolean,
        @field:JsonProperty("show_female") @get:JsonProperty("show_female") val showFemale: Boolean
    )

    // Holds consent state as five separate flags, with no rule tying them together. For example,
    // agreedToPersonalizedAds may be true while euBased is false.
    class DataPrivacy @JsonCreator constructor(
        @field:JsonProperty("eu_based") @get:JsonProperty("eu_based") val euBased: Boolean,
        @field:JsonProperty("agreed_to_terms_of_use") @get:JsonProperty("agreed_to_terms_of_use") val agreedToTermsOfUse: Boolean,
        @field:JsonProperty("agreed_to_privacy_policy") @get:JsonProperty("agreed_to_privacy_policy") val agreedToPrivacyPolicy: Boolean,
        @field:JsonProperty("agreed_to_personalized_ads") @get:JsonProperty("agreed_to_personalized_ads") val agreedToPersonalizedAds: Boolean,
        @field:JsonProperty("agreed_to_third_party_analytics") @get:JsonProperty("agreed_to_third_party_analytics") val agreedToThirdPartyAnalytics: Boolean,
    )

    // Holds one switch per notification kind. The first eight keys, questions through friends, are
    // annotated on the field only, and the rest on both field and getter. chatsRequests is the
    // exception: its key chat_requests sits on the constructor parameter and the getter, and its
    // property name is plural while the key is not. dailyQuestionTopics is the only nullable
    // switch, so callers must treat null apart from false.
    class Notifications @JsonCreator constructor(
        @field:JsonProperty("questions")
        val questions: Boolean,
        @field:JsonProperty("interest_group_questions")
        val interestGroupQuestions: Boolean,
        @field:JsonProperty("nearby_questions")
        val nearbyQuestions: Boolean,
        @field:JsonProperty("answers")
        val answers: Boolean,
        @field:JsonProperty("mentions")
        val mentions: Boolean,
        @field:JsonProperty("answer_reactions")
        val answerReactions: Boolean,
        @field:JsonProperty("followers")
        val followers: Boolean,
        @field:JsonProperty("friends")
        val friends: Boolean,
        @field:JsonProperty("in_app_vibration")
        @get:JsonProperty("in_app_vibration")
        val inAppVibration: Boolean,
        @param:JsonProperty("chat_requests")
        @get:JsonProperty("chat_requests")
        val chatsRequests: Boolean,
        @field:JsonProperty("chat_messages")
        @get:JsonProperty("chat_messages")
        val chatMessages: Boolean,
        @field:JsonProperty("answer_likes")
        @get:JsonProperty("answer_likes")
        val answerLikes: Boolean,
        @field:JsonProperty("answer_views")
        @get:JsonProperty("answer_views")
        val answerViews: Boolean,
        @field:JsonProperty("daily_questions")
        @get:JsonProperty("daily_questions")
        val dailyQuestions: Boolean,
        @field:JsonProperty("daily_question_topics")
        @get:JsonProperty("daily_question_topics")
        val dailyQuestionTopics: Boolean?,
        @field:JsonProperty("unseen_content")
        @get:JsonProperty("unseen_content")
        val unseenContent: Boolean,
        @field:JsonProperty("bff_match")
        @get:JsonProperty("bff_match")
        val bffMatch: Boolean,
        @field:JsonProperty("bff_like")
        @get:JsonProperty("bff_like")
        val bffLike: Boolean,
        @field:JsonProperty("bff_super_request_me")
        @get:JsonProperty("bff_super_request_me")
        val bffSuperRequestMe: Boolean,
        @field:JsonProperty("bff_like_summary")
        @get:JsonProperty("bff_like_summary")
        val bffLikeSummary: Boolean,
        @field:JsonProperty("bff_news")
        @get:JsonProperty("bff_news")
        val bffNews: Boolean,
        @field:JsonProperty("red_button")
        @get:JsonProperty("red_button")
        val redButton: Boolean,
        @field:JsonProperty("room_invites")
        @get:JsonProperty("room_invites")
        val roomInvites: Boolean,
    )
}
