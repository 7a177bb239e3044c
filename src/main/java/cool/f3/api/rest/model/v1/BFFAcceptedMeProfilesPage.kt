/*
 * Holds one page of matched profiles with paging data, a summary and the available and total
 * unlock counts, mapped to JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * There is no NON_NULL setting here, but no field is nullable, so every key is written.
 */
class BFFAcceptedMeProfilesPage @JsonCreator constructor(
    @JsonProperty("data") val data: List<BFFMatchedProfile>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary,
    @JsonProperty("available_unlock_count") val availableUnlockCount: Int,
    @JsonProperty("total_unlock_count") val totalUnlockCount: Int
)
