/*
 * Holds a new room's id and title, bound through the annotated constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewRoom @JsonCreator constructor(
	@field:JsonProperty("id") val roomId: String,
	@field:JsonProperty("title") val title: String
)
