/*
 * Describes a two-colour linear gradient as an integer angle plus two colour strings, color1 and
 * color2.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class LinearGradient @JsonCreator constructor(
    @field:JsonProperty("angle") val angle: Int,
    @field:JsonProperty("color1") val color1: String,
    @field:JsonProperty("color2") val color2: String
)
