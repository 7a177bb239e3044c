/*
 * Summarises an interest group's membership with an optional "me" profile, recent and followed
 * members given as BasicProfilesWithFeedItem, and a total count.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only me is nullable, and under NON_NULL Jackson drops it from output when it is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class InterestGroupMembers @JsonCreator constructor(
    @field:JsonProperty("me") val me: BasicProfile?,
    @field:JsonProperty("recent") val recentMembers: BasicProfilesWithFeedItem,
    @field:JsonProperty("following") val followedMembers: BasicProfilesWithFeedItem,
    @field:JsonProperty("total_count") val totalCount: Long
)
