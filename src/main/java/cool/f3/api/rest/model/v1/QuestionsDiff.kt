/*
 * Change set for questions, giving full objects for those added and only the ids of those deleted.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionsDiff @JsonCreator constructor(
    @field:JsonProperty("added") val added: List<Question>,
    @field:JsonProperty("deleted") val deletedIds: List<String>,
)
