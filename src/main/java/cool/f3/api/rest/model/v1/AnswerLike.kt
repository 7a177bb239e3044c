/*
 * Jackson model of one like on an answer, holding the liking user's profile and when the like was
 * made.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerLike(@JsonProperty("profile") val basicProfile: BasicProfile,
                 @JsonProperty("create_time") val createTime: Long)
