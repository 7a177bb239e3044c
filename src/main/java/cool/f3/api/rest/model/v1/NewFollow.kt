/*
 * Holds the followed user's id and the create time of the follow.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewFollow @JsonCreator constructor(
	@field:JsonProperty("id") val userId: String,
	@field:JsonProperty("create_time") val createTime: Long
)
