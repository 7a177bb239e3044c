/*
 * Wraps the list of suggested profiles that a response carries under the JSON "data" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class SuggestedProfiles @JsonCreator constructor(
    @field:JsonProperty("data") val suggestedProfiles: List<SuggestedProfile>
)
