/*
 * Open, JSON-bound feature state made of a required plus_state string and an integer tier.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class Features @JsonCreator constructor(
        @field:JsonProperty("plus_state")
        val plusState: String,

        @field:JsonProperty("tier")
        val tier: Int)
