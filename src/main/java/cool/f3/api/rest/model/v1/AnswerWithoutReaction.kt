/*
 * Answer variant whose reaction target is itself typed as AnswerWithoutReaction. Every constructor
 * argument except reactionToAnswer is handed to Answer's constructor in the same order. In that
 * slot the parent receives null, and the real value is kept in this class's overriding property
 * instead. Because Kotlin property access is virtual, code that reads reactionToAnswer through an
 * Answer reference gets the overriding getter and sees the value passed here. Overriding in this
 * way needs the parent property to be open, with a type that AnswerWithoutReaction? fits.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Class-level NON_NULL makes null properties drop out of this subtype's output unless a property
 * sets its own inclusion rule.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerWithoutReaction(answerId: String,
                            basicQuestion: BasicQuestion?,
                            basicProfile: BasicProfile,
                            questionPosition: Int?,
                            questionBackgroundColor: String?,
                            mediaBackgroundColor: String?,
                            questionTextColor: String?,
                            type: String,
                            answerFormat: String,
                            answerType: String,
                            reactionToAnswer: AnswerWithoutReaction?,
                            photo: AnswerPhoto?,
                            video: AnswerVideo?,
                            sound: AnswerSound?,
                            viewCount: Int?,
                            viewsCount: Int?,
                            likesCount: Int?,
                            hideQuestionTopic: Boolean?,
                            highlighted: Boolean?,
                            isLiked: Boolean?,
                            createTime: Long,
                            expireTime: Long,
                            topic: QuestionTopic?,
                            questionMediaPosition: String?,
                            mediaPosition: String?,
                            reactionsCount: Int?,
                            answerState: String,
                            mentions: List<Mention>?,
                            interestGroups: List<InterestGroup>?) :
        Answer(answerId, basicQuestion, basicProfile, questionPosition, questionBackgroundColor,
                mediaBackgroundColor, questionTextColor, type, answerFormat, answerType, null, photo,
                video, sound, viewCount, viewsCount, likesCount, hideQuestionTopic, highlighted, isLiked,
                createTime, expireTime, topic, questionMediaPosition, mediaPosition, reactionsCount,
                answerState, mentions, interestGroups) {
    // The annotation targets this class's own backing field, so the reaction is left out of
    // serialized output when it is null.
    @field:JsonInclude(JsonInclude.Include.NON_NULL)
    override val reactionToAnswer: AnswerWithoutReaction? = reactionToAnswer
}
