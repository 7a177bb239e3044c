/*
 * Returns an optional unlocked profile along with the available and total unlock counts.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null profile is left out of the JSON, while both counts are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BFFUnlockedProfile @JsonCreator constructor(
    @JsonProperty("profile") val profile: BasicProfileWithFeedItem?,
    @JsonProperty("available_unlock_count") val availableUnlockCount: Int,
    @JsonProperty("total_unlock_count") val totalUnlockCount: Int,
) {
}
