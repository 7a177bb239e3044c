/*
 * Extends Question with an embedded feed of full answers, a total feed item count and an answered
 * flag, each of them nullable and omitted under NON_NULL.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
open class QuestionWithFeed @JsonCreator constructor(
    @JsonProperty("id") questionId: String,
    @JsonProperty("profile") basicProfile: BasicProfile?,
    @JsonProperty("text") text: String,
    @JsonProperty("type") type: String,
    @JsonProperty("topic") topic: QuestionTopic?,
    @JsonProperty("create_time") createTime: Long,
    @JsonProperty("expire_time") expireTime: Long,
    @JsonProperty("hashtags") hashtags: List<String>,
    @JsonProperty("photo") photo: QuestionPhoto?,
    @JsonProperty("video") video: QuestionVideo?,
    @JsonProperty("interest_groups") interestGroups: List<InterestGroup>?,
    @JsonProperty("not_expired_answer_count") notExpiredAnswerCount: Int?,
    @field:JsonProperty("feed") val feed: List<QuestionFeedItemFull>?,
    @field:JsonProperty("feed_item_total_count") val feedItemTotalCount: Int?,
    @field:JsonProperty("answered") val answered: Boolean?,
) : Question(
    questionId, basicProfile, text, type, topic,
    createTime, expireTime, hashtags,
    photo, video, interestGroups, notExpiredAnswerCount,
)
