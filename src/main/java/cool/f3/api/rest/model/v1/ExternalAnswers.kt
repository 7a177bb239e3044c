/*
 * Wraps a list of external answers under the JSON key "data".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ExternalAnswers @JsonCreator constructor(
        @field:JsonProperty("data")
        val answers: List<ExternalAnswer>)
