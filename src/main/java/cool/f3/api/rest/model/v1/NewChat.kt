/*
 * Holds only the id of a newly created chat.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewChat @JsonCreator constructor(
	@field:JsonProperty("id") val chatId: String
)
