/*
 * Extends the basic profiles page with a Long follower count under "follower_count".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The first three parameters are not properties; they pass to the parent constructor, whose fields
 * already carry their JSON keys.
 */
class BasicProfilesPageWithFollowerCount @JsonCreator constructor(
        @param:JsonProperty("data") data: List<BasicProfile>,
        @param:JsonProperty("paging") pagingResponse: PagingResponse,
        @param:JsonProperty("summary") summary: Summary,
        @field:JsonProperty("follower_count") val followerCount: Long
) : BasicProfilesPage(data, pagingResponse, summary)
