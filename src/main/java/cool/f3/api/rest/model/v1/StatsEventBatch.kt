/*
 * Groups stats events into one batch with a batch-level timestamp.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only events is marked required = true. batchTimestamp is read from ts, the same key each
 * StatsEvent uses for its own time.
 */
class StatsEventBatch @JsonCreator constructor(
    @field:JsonProperty("ts")
    val batchTimestamp: Long,
    @field:JsonProperty(value = "events", required = true)
    val events: List<StatsEvent>,
)
