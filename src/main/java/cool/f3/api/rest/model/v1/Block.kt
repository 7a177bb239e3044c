/*
 * Represents one user block for JSON: its id, type and creation time, plus an optional blocked
 * profile and an optional blocked question id.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops whichever of blocked_profile and blocked_question_id is null, so a block holding
 * only a question id emits no profile key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Block @JsonCreator constructor(
        @field:JsonProperty("id") val userBlockId: String,
        @field:JsonProperty("type") val type: String,
        @field:JsonProperty("blocked_profile")
        val blockedProfile: BasicProfile?,
        @field:JsonProperty("blocked_question_id")
        val blockedQuestionId: String?,
        @field:JsonProperty("create_time") val createTime: Long
)
