/*
 * Wraps a plain list of answers read from the "data" key, with no paging or summary.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Answers @JsonCreator constructor(@JsonProperty("data") val answers: List<Answer>)
