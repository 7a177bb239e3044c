/*
 * Holds the id and create time of a new user block, read from JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewBlock @JsonCreator constructor(
	@field:JsonProperty("id") val userBlockId: String,
	@field:JsonProperty("create_time") val createTime: Long
)
