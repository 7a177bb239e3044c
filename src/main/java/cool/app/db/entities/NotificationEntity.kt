/*
 * Turns a REST notification into a flat NotificationEntity whose nullable fields are filled from
 * whichever typed payload the notification carries. fromNotification is the only entry point: it
 * maps the type string to NotificationType, then takes each shared field from the first payload in
 * an elvis chain that has it, so the chain order decides which payload wins if several are
 * present. Answer photos and videos are turned into proto messages, and a reaction notification
 * also yields a ThinAnswer proto describing the answer that was reacted to.
 */
package cool.app.db.entities

import cool.answer.AnswerProto
import cool.answer.AnswerProto.ThinAnswer
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.f3.api.rest.model.v1.AnswerPhoto
import cool.f3.api.rest.model.v1.AnswerVideo
import cool.f3.api.rest.model.v1.Notification
import timber.log.Timber

/**
 * Most fields are nullable because each notification type fills only its own subset; createTime is
 * the only timestamp that is always present.
 */
class NotificationEntity(
    val id: String,
    val type: NotificationType,
    val answerId: String?,
    val answerHighlighted: Boolean?,
    val questionId: String?,
    val questionText: String?,
    val questionType: String?,
    val questionMediaType: String?,
    val answerCount: Int?,
    val createTime: Long,
    val expireTime: Long?,
    val userId: String?,
    val blurhash: String?,
    val count: Int?,
    val answerType: ContentType?,
    val answerPhoto: AnswerProto.AnswerPhoto?,
    val answerVideo: AnswerProto.AnswerVideo?,
    val thinAnswer: ThinAnswer?
) {
    companion object {
        /**
         * Maps wire type strings to the enum. An unrecognised string does not throw: it is logged
         * and becomes UNKNOWN, so callers must handle that value.
         */
        private fun parseType(type: String) = when (type) {
            "new_following_request_accept" -> NotificationType.NEW_FOLLOW_REQUEST_ACCEPTED
            "bff_like_summary" -> NotificationType.BFF_LIKE_SUMMARY
            "new_follower" -> NotificationType.NEW_FOLLOWER
            "new_answer_v2" -> NotificationType.NEW_ANSWER
            "new_post_like" -> NotificationType.NEW_POST_LIKE
            "new_friend" -> NotificationType.NEW_FRIEND
            "new_bff_match" -> NotificationType.NEW_BFF_MATCH
            "new_answer_reaction" -> NotificationType.NEW_REACTION
            "new_answer_like" -> NotificationType.NEW_ANSWER_LIKE
            "new_answer_mention" -> NotificationType.NEW_ANSWER_MENTION
            "new_follower_request" -> NotificationType.NEW_FOLLOWER_REQUEST
            else -> {
                Timber.d("Unknown type : $type")
                NotificationType.UNKNOWN
            }
        }

        /**
         * Builds the ThinAnswer proto for the answer a reaction targets, using values from a
         * reaction payload.
         */
        private fun buildThinAnswer(
            id: String,
            isHighlighted: Boolean,
            type: String,
            photo: AnswerPhoto?,
            video: AnswerVideo?
        ): ThinAnswer {
            return ThinAnswer.newBuilder().apply {
                this.id = id
                this.isHighlighted = isHighlighted
                // Only "post" and "reaction" get their own enum value; every other string, such as
                // "answer", falls back to ANSWER.
                this.type = when (type) {
                    "post" -> ThinAnswer.AnswerType.POST
                    "reaction" -> ThinAnswer.AnswerType.REACTION
                    else -> ThinAnswer.AnswerType.ANSWER
                }
                // photo and video may be null here, so both conversions are called on a nullable
                // receiver rather than being skipped.
                this.photo = photo.toAnswerPhotoProto()
                this.video = video.toAnswerVideoProto()
            }.build()
        }

        /**
         * For example, a "new_answer_reaction" notification gets type NEW_REACTION, takes
         * answerId, highlight, photo and video from the reaction payload unless an earlier payload
         * in each chain has them, and gets a thinAnswer.
         */
        fun fromNotification(
            notification: Notification
        ): NotificationEntity {
            // Profile of the user the notification is about, taken from the first payload that has one
            val profile = notification.newAnswerNotificationV2?.answersPage?.answers?.firstOrNull()?.basicProfile
                ?: notification.newFollowerNotification?.basicProfile
                ?: notification.newFriendNotification?.basicProfile
                ?: notification.newAnswerLikeNotification?.basicProfile
                ?: notification.newPostLikeNotification?.basicProfile
                ?: notification.newFollowerRequestNotification?.basicProfile
                ?: notification.newFollowingRequestAcceptNotification?.basicProfile
                ?: notification.newBFFMatchNotification?.basicProfile
                ?: notification.bffLikeSummaryNotification?.basicProfile
                ?: notification.newAnswerReactionNotification?.basicProfile
                ?: notification.newAnswerMentionNotification?.basicProfile

            // The first answer of a new-answer page takes priority over the like, post-like,
            // reaction and mention payload ids.
            val answerId = notification.newAnswerNotificationV2?.answersPage?.answers?.firstOrNull()?.id
                ?: notification.newAnswerLikeNotification?.answerId
                ?: notification.newPostLikeNotification?.answerId
                ?: notification.newAnswerReactionNotification?.answerId
                ?: notification.newAnswerMentionNotification?.answerId

            // The blurhash and count come only from the BFF like summary, so for every other
            // notification type they stay null.
            val likeSummaryBlurhash = notification.bffLikeSummaryNotification?.blurhash
            val likeSummaryCount = notification.bffLikeSummaryNotification?.count

            // thinAnswer is built only for reaction notifications; a missing highlight flag is
            // treated as not highlighted.
            val reactionToAnswer = notification.newAnswerReactionNotification?.let {
                buildThinAnswer(
                    it.reactionToAnswerId,
                    it.reactionToAnswerHighlighted ?: false,
                    it.reactionToAnswerType,
                    it.reactionToAnswerPhoto,
                    it.reactionToAnswerVideo
                )
            }

            // answerHighlighted, answerPhoto and answerVideo follow the same order: answer like,
            // post like, reaction, mention. Question fields and answerCount come only from the
            // new-answer payload, and answerType only from the mention payload.
            return NotificationEntity(
                id = notification.id,
                type = parseType(notification.type),
                answerId = answerId,
                answerHighlighted = notification.newAnswerLikeNotification?.answerHighlighted
                    ?: notification.newPostLikeNotification?.answerHighlighted
                    ?: notification.newAnswerReactionNotification?.answerHighlighted
                    ?: notification.newAnswerMentionNotification?.answerHighlighted,
                questionId = notification.newAnswerNotificationV2?.questionId,
                questionText = notification.newAnswerNotificationV2?.questionText,
                questionType = notification.newAnswerNotificationV2?.questionType,
                questionMediaType = notification.newAnswerNotificationV2?.questionMediaType,
                answerCount = notification.newAnswerNotificationV2?.answerCount,
                createTime = notification.createTime,
                expireTime = notification.expireTime,
                userId = profile?.userId,
                blurhash = likeSummaryBlurhash,
                count = likeSummaryCount,
                answerType = notification.newAnswerMentionNotification?.answerType?.let { ContentType.parse(it) },
                answerPhoto = (notification.newAnswerLikeNotification?.answerPhoto
                    ?: notification.newPostLikeNotification?.answerPhoto
                    ?: notification.newAnswerReactionNotification?.answerPhoto
                    ?: notification.newAnswerMentionNotification?.answerPhoto).toAnswerPhotoProto(),
                answerVideo = (notification.newAnswerLikeNotification?.answerVideo
                    ?: notification.newPostLikeNotification?.answerVideo
                    ?: notification.newAnswerReactionNotification?.answerVideo
                    ?: notification.newAnswerMentionNotification?.answerVideo).toAnswerVideoProto(),
                thinAnswer = reactionToAnswer
            )
        }
    }
}
