/*
 * Pairs an optional answer with a required profile; the class-level NON_NULL setting leaves out
 * the answer key when the answer is null.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerAndBasicProfile constructor(
    @field:JsonProperty("answer") val answer: Answer?,
    @field:JsonProperty("profile") val basicProfile: BasicProfile
)
