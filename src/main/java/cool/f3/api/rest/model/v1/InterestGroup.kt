/*
 * Describes one interest group by its ID, name, member count and a member flag.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "id" binds to interestGroupId, so no property here is named id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class InterestGroup @JsonCreator constructor(
    @field:JsonProperty("id") val interestGroupId: String,
    @field:JsonProperty("name") val name: String,
    @field:JsonProperty("member_count") val memberCount: Long,
    @field:JsonProperty("member") val member: Boolean
)
