/*
 * Holds one system time value, read from or written as the JSON key "system_time".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class SystemTime @JsonCreator constructor(
    @field:JsonProperty("system_time") val systemTime: Long
)
