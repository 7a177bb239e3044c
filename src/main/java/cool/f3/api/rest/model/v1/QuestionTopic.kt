/*
 * Topic attached to a question, read and written as an id and text pair.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionTopic @JsonCreator constructor(
    @field:JsonProperty("id") val questionTopicId: String,
    @field:JsonProperty("text") val text: String
)
