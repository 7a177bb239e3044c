/*
 * Holds one total count, read from or written as the JSON key "total_count".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class Summary @JsonCreator constructor(
    @field:JsonProperty("total_count") val totalCount: Long
)
