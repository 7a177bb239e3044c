/*
 * One entry of a question's feed, holding an id read from answer_id, its author, create and expire
 * times, a seen flag and an order value.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionFeedItem @JsonCreator constructor(
    @field:JsonProperty("answer_id") val id: String,
    @field:JsonProperty("profile") val basicProfile: BasicProfile,
    @field:JsonProperty("create_time") val createTime: Long,
    @field:JsonProperty("expire_time") val expireTime: Long,
    @field:JsonProperty("seen") val isSeen: Boolean,
    @field:JsonProperty("order") val order: Long,
)
