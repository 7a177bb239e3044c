/*
 * Models one answer as JSON: its id, the question and the author profile, styling colors and
 * positions, media attachments, counts, flags, state and timestamps, each bound to a snake_case
 * key on its backing field. An answer may embed the answer it reacts to, typed as
 * AnswerWithoutReaction. toAnswerWithoutReaction builds that type from this instance, putting null
 * in place of the nested reaction.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serializing, properties that are null are left out, except reactionToAnswer: its ALWAYS
 * setting writes it as an explicit null. The NON_NULL on topic repeats the class default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class Answer(
        @field:JsonProperty("id") val answerId: String,
        @field:JsonProperty("question") val basicQuestion: BasicQuestion?,
        @field:JsonProperty("profile") val basicProfile: BasicProfile,
        @field:JsonProperty("question_position") val questionPosition: Int?,
        @field:JsonProperty("question_background_color") val questionBackgroundColor: String?,
        @field:JsonProperty("media_background_color") val mediaBackgroundColor: String?,
        @field:JsonProperty("question_text_color") val questionTextColor: String?,
        @field:JsonProperty("type") val type: String,
        @field:JsonProperty("answer_format") val answerFormat: String,
        @field:JsonProperty("answer_type") val answerType: String,
        @field:JsonInclude(JsonInclude.Include.ALWAYS)
        @field:JsonProperty("reaction_to_answer") open val reactionToAnswer: AnswerWithoutReaction?,
        @field:JsonProperty("photo") val photo: AnswerPhoto?,
        @field:JsonProperty("video") val video: AnswerVideo?,
        @field:JsonProperty("sound") val sound: AnswerSound?,
        @field:JsonProperty("view_count") val viewCount: Int?,
        @field:JsonProperty("views_count") val viewsCount: Int?,
        @field:JsonProperty("likes_count") val likesCount: Int?,
        @field:JsonProperty("hide_question_topic") val hideQuestionTopic: Boolean?,
        @field:JsonProperty("highlighted") val highlighted: Boolean?,
        @field:JsonProperty("liked") val isLiked: Boolean?,
        @field:JsonProperty("create_time") val createTime: Long,
        @field:JsonProperty("expire_time") val expireTime: Long,
        @field:JsonInclude(JsonInclude.Include.NON_NULL)
        @field:JsonProperty("topic") val topic: QuestionTopic?,
        @field:JsonProperty("question_media_position") val questionMediaPosition: String?,
        @field:JsonProperty("media_position") val mediaPosition: String?,
        @field:JsonProperty("reactions_count") val reactionsCount: Int?,
        @field:JsonProperty("answer_state") val answerState: String,
        @field:JsonProperty("mentions") val mentions: List<Mention>?,
        @field:JsonProperty("interest_groups") val interestGroups: List<InterestGroup>?
) {

    // Passes every property by position, in this constructor's order, with null where
    // reactionToAnswer stands. Adding or reordering a parameter of Answer therefore means updating
    // this call to match. The mentions and interestGroups lists and the nested objects are passed
    // as the same references, not deep copies.
    fun toAnswerWithoutReaction(): AnswerWithoutReaction {
        return AnswerWithoutReaction(
                answerId, basicQuestion, basicProfile, questionPosition, questionBackgroundColor,
                mediaBackgroundColor, questionTextColor, type, answerFormat, answerType, null, photo,
                video, sound, viewCount, viewsCount, likesCount, hideQuestionTopic, highlighted,
                isLiked, createTime, expireTime, topic, questionMediaPosition, mediaPosition,
                reactionsCount, answerState, mentions, interestGroups)
    }
}
