/*
 * Jackson reads a user's interest groups and suggested groups, plus a group count.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserInterestGroups @JsonCreator constructor(
    @JsonProperty("user_interest_groups") val userInterestGroups: List<InterestGroup>,
    @JsonProperty("suggestions") val suggestions: List<InterestGroup>,
    @JsonProperty("user_interest_group_count") val userInterestGroupCount: Long,
)
