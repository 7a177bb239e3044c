/*
 * Holds one integer read from the "result" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewQuestionResult @JsonCreator constructor(
	@field:JsonProperty("result") val result: Int
)
