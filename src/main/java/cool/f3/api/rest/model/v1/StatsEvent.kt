/*
 * Represents one stats event: a timestamp, an event name, a Long value and string tags.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * eventTimestamp comes from ts. tags maps String keys to String values.
 */
class StatsEvent @JsonCreator constructor(
    @field:JsonProperty("ts")
    val eventTimestamp: Long,
    @field:JsonProperty("event")
    val event: String,
    @field:JsonProperty("value")
    val value: Long,
    @field:JsonProperty("tags")
    val tags: Map<String, String>,
)
