/*
 * Holds a list of NewFollow entries read from the "data" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewFollows @JsonCreator constructor(
	@field:JsonProperty("data") val newFollows: List<NewFollow>
)
