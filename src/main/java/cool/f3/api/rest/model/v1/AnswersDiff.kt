/*
 * Change set for answers: full objects for the answers that were added, and only the ids of the
 * answers that were deleted.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AnswersDiff @JsonCreator constructor(@JsonProperty("added") val added: List<Answer>,
                                           @JsonProperty("deleted") val deletedIds: List<String>)
