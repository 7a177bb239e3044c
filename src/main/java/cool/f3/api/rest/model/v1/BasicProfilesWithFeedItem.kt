/*
 * Wraps a list of BasicProfileWithFeedItem entries under the JSON key "data", with no paging
 * fields.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BasicProfilesWithFeedItem @JsonCreator constructor(
        @field:JsonProperty("data") val data: List<BasicProfileWithFeedItem>
)
