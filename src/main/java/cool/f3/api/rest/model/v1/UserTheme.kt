/*
 * One theme from JSON: an id, base, primary and accent color strings, and a status string.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserTheme @JsonCreator constructor(
    @JsonProperty("id") val id: String,
    @JsonProperty("base_color") val baseColor: String,
    @JsonProperty("primary_color") val primaryColor: String,
    @JsonProperty("accent_color") val accentColor: String,
    @JsonProperty("status") val status: String,
    @JsonProperty("order") private val order: Int,
)
