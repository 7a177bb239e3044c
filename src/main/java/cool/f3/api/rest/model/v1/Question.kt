/*
 * Carries one question with its author, text, type, topic, create and expire times, hashtags and
 * optional media; Jackson builds it through the annotated constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
open class Question @JsonCreator constructor(
    @field:JsonProperty("id") val questionId: String,
    @field:JsonProperty("profile") val basicProfile: BasicProfile?,
    @field:JsonProperty("text") val text: String,
    @field:JsonProperty("type") val type: String,
    @field:JsonProperty("topic") val topic: QuestionTopic?,
    @field:JsonProperty("create_time") val createTime: Long,
    @field:JsonProperty("expire_time") val expireTime: Long,
    @field:JsonProperty("hashtags") val hashtags: List<String>,
    @field:JsonProperty("photo") val photo: QuestionPhoto?,
    @field:JsonProperty("video") val video: QuestionVideo?,
    @field:JsonProperty("interest_groups") val interestGroups: List<InterestGroup>?,
    @field:JsonProperty("not_expired_answer_count") val notExpiredAnswerCount: Int?,
)
