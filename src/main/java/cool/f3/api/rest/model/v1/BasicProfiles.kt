/*
 * Wraps a list of basic profiles under the JSON key "data", with no paging or summary.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BasicProfiles @JsonCreator constructor(
        @field:JsonProperty("data") val basicProfiles: List<BasicProfile>
)
