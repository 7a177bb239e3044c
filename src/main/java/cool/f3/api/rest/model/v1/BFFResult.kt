/*
 * Returns the outcome of a matching action: whether it matched, two disable-until times, remaining
 * free and consumable super request counts, and accepted-me totals.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin name disableUntilTime differs from its key disabled_until_time, so only the
 * annotation fixes the wire name. Only the two last-accepted-me strings are nullable, so they are
 * the only keys NON_NULL can drop.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BFFResult @JsonCreator constructor(
    @JsonProperty("match") val match: Boolean,
    @JsonProperty("disabled_until_time") val disableUntilTime: Long,
    @JsonProperty("super_request_free_disabled_until_time") val superRequestFreeDisabledUntilTime: Long,
    @JsonProperty("super_request_free_remaining_count") val superRequestFreeRemainingCount: Int,
    @JsonProperty("super_request_consumable_remaining_count") val superRequestConsumableRemainingCount: Int,
    @JsonProperty("total_accepted_me_count") val totalAcceptedMeCount: Long,
    @JsonProperty("last_accepted_me_blurhash") val lastAcceptedMeBlurhash: String?,
    @JsonProperty("last_accepted_me_avatar_url") val lastAcceptedMeAvatarUrl: String?
) {
}
