/*
 * Wraps a list of full profiles read from the data key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Profiles @JsonCreator constructor(
    @field:JsonProperty("data") val profiles: List<Profile>
)
