/*
 * A share theme read from JSON: an id with a text color and a background color, both kept as
 * strings.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserShareTheme @JsonCreator constructor(
    @JsonProperty("id") val id: String,
    @JsonProperty("color") val color: String,
    @JsonProperty("background_color") val backgroundColor: String,
)
