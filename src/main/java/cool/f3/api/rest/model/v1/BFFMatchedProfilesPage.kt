/*
 * Holds one page of matched profiles plus accepted-me data: unseen and total counts and the latest
 * entry's blurhash and avatar URL.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The counts are Long, unlike the Int unlock counts of the accepted-me page, and a null blurhash
 * or avatar URL is omitted from the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class BFFMatchedProfilesPage @JsonCreator constructor(
    @JsonProperty("unseen_accepted_me_count") val unseenAcceptedMeCount: Long,
    @JsonProperty("total_accepted_me_count") val totalAcceptedMeCount: Long,
    @JsonProperty("last_accepted_me_blurhash") val lastAcceptedMeBlurhash: String?,
    @JsonProperty("last_accepted_me_avatar_url") val lastAcceptedMeAvatarUrl: String?,
    @JsonProperty("data") val data: List<BFFMatchedProfile>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary
) {
}
