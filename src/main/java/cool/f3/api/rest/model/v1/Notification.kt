/*
 * Jackson data model for one notification: an id, a type string, a creation time, an optional
 * expiry and one nullable field per payload kind. Each payload is a nested class bound from its
 * own JSON key. The @JsonCreator constructors build each object from parsed JSON, and the
 * class-level NON_NULL rule drops null values when the notification is written back out.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nothing in the constructor ties type to a payload field or checks how many payloads are
 * non-null, so code reading a notification must null-check the payload it expects. NON_NULL covers
 * this class's own properties, so a null expire_time and the unused payload keys are left out of
 * serialized output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Notification @JsonCreator constructor(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("type") val type: String,
    @field:JsonProperty("bff_like_summary_notification") val bffLikeSummaryNotification: BFFLikeSummaryNotification?,
    @field:JsonProperty("new_answer_notification") val newAnswerNotification: NewAnswerNotification?,
    @field:JsonProperty("new_answer_notification_v2") val newAnswerNotificationV2: NewAnswerNotificationV2?,
    @field:JsonProperty("new_answer_like_notification") val newAnswerLikeNotification: NewAnswerLikeNotification?,
    @field:JsonProperty("new_answer_mention_notification") val newAnswerMentionNotification: NewAnswerMentionNotification?,
    @field:JsonProperty("new_answer_reaction_notification") val newAnswerReactionNotification: NewAnswerReactionNotification?,
    @field:JsonProperty("new_bff_match_notification") val newBFFMatchNotification: NewBFFMatchNotification?,
    @field:JsonProperty("new_follower_notification") val newFollowerNotification: NewFollowerNotification?,
    @field:JsonProperty("new_follower_request_notification") val newFollowerRequestNotification: NewFollowerRequestNotification?,
    @field:JsonProperty("new_following_request_accept_notification") val newFollowingRequestAcceptNotification: NewFollowingRequestAcceptNotification?,
    @field:JsonProperty("new_friend_notification") val newFriendNotification: NewFriendNotification?,
    @field:JsonProperty("new_post_like_notification") val newPostLikeNotification: NewPostLikeNotification?,
    @field:JsonProperty("create_time") val createTime: Long,
    @field:JsonProperty("expire_time") val expireTime: Long?
) {
    // Only count is non-nullable here; profile and blurhash may be absent or null.
    class BFFLikeSummaryNotification @JsonCreator constructor(
        @field:JsonProperty("count") val count: Int,
        @field:JsonProperty("profile") val basicProfile: BasicProfile?,
        @field:JsonProperty("blurhash") val blurhash: String?
    )

    class NewAnswerNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile,
        @field:JsonProperty("id") val id: String,
        @field:JsonProperty("question_id") val questionId: String
    )

    // Groups answers to one question: answers holds a whole page of feed items rather than a
    // single answer, and answer_count is a separate value that nothing here checks against the
    // page size.
    class NewAnswerNotificationV2 @JsonCreator constructor(
        @field:JsonProperty("answers") val answersPage: QuestionFeedItemsPage,
        @field:JsonProperty("question_id") val questionId: String,
        @field:JsonProperty("question_text") val questionText: String,
        @field:JsonProperty("answer_count") val answerCount: Int,
        @field:JsonProperty("question_type") val questionType: String,
        @field:JsonProperty("question_media_type") val questionMediaType: String
    )

    // Declared open so NewPostLikeNotification can reuse its six properties. Photo and video are
    // both nullable, and nothing here checks that they match answerType.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    open class NewAnswerLikeNotification @JsonCreator constructor(
        @field:JsonProperty("answer_id") val answerId: String,
        @field:JsonProperty("answer_type") val answerType: String,
        @field:JsonProperty("answer_photo") val answerPhoto: AnswerPhoto?,
        @field:JsonProperty("answer_video") val answerVideo: AnswerVideo?,
        @field:JsonProperty("answer_highlighted") val answerHighlighted: Boolean?,
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    // Same fields and JSON keys as NewAnswerLikeNotification, but a separate closed class, so a
    // mention payload is not assignable to the like type.
    class NewAnswerMentionNotification @JsonCreator constructor(
        @field:JsonProperty("answer_id") val answerId: String,
        @field:JsonProperty("answer_type") val answerType: String,
        @field:JsonProperty("answer_photo") val answerPhoto: AnswerPhoto?,
        @field:JsonProperty("answer_video") val answerVideo: AnswerVideo?,
        @field:JsonProperty("answer_highlighted") val answerHighlighted: Boolean?,
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    // Describes two answers, the one carrying the reaction and the one reacted to, each with its
    // own format and optional photo or video. Only the reacted-to answer has a type, and it alone
    // may carry a nullable reaction count.
    class NewAnswerReactionNotification @JsonCreator constructor(
        @field:JsonProperty("answer_id") val answerId: String,
        @field:JsonProperty("answer_format") val answerFormat: String,
        @field:JsonProperty("answer_photo") val answerPhoto: AnswerPhoto?,
        @field:JsonProperty("answer_video") val answerVideo: AnswerVideo?,
        @field:JsonProperty("reaction_to_answer_id") val reactionToAnswerId: String,
        @field:JsonProperty("reaction_to_answer_type") val reactionToAnswerType: String,
        @field:JsonProperty("reaction_to_answer_format") val reactionToAnswerFormat: String,
        @field:JsonProperty("reaction_to_answer_photo") val reactionToAnswerPhoto: AnswerPhoto?,
        @field:JsonProperty("reaction_to_answer_video") val reactionToAnswerVideo: AnswerVideo?,
        @field:JsonProperty("profile") val basicProfile: BasicProfile,
        @field:JsonProperty("answer_highlighted") val answerHighlighted: Boolean?,
        @field:JsonProperty("reaction_to_answer_highlighted") val reactionToAnswerHighlighted: Boolean?,
        @field:JsonProperty("reaction_to_answer_reaction_count") val reactionToAnswerReactionCount: Int?
    )

    // Open, though nothing in this file extends it; it and the four classes below carry only a
    // profile.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    open class NewBFFMatchNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    class NewFollowerNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    class NewFollowerRequestNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    class NewFollowingRequestAcceptNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    class NewFriendNotification @JsonCreator constructor(
        @field:JsonProperty("profile") val basicProfile: BasicProfile
    )

    // These annotations have no field: target, so they sit on the constructor parameters and
    // Jackson binds the JSON keys through them. The values pass in the same order to
    // NewAnswerLikeNotification, whose field annotations give the same keys when written. No
    // properties are added, so a post-like payload reads and writes exactly like an answer-like
    // one.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class NewPostLikeNotification @JsonCreator constructor(
        @JsonProperty("answer_id") answerId: String,
        @JsonProperty("answer_type") answerType: String,
        @JsonProperty("answer_photo") answerPhoto: AnswerPhoto?,
        @JsonProperty("answer_video") answerVideo: AnswerVideo?,
        @JsonProperty("answer_highlighted") answerHighlighted: Boolean?,
        @JsonProperty("profile") basicProfile: BasicProfile
    ) : NewAnswerLikeNotification(
        answerId,
        answerType,
        answerPhoto,
        answerVideo,
        answerHighlighted,
        basicProfile
    )
}
