/*
 * Holds the id of a newly created answer and its create and expire times, as bound from JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewAnswer @JsonCreator constructor(
	@field:JsonProperty("id") val answerId: String,
	@field:JsonProperty("create_time") val createTime: Long,
	@field:JsonProperty("expire_time") val expireTime: Long
)
