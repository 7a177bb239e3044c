/*
 * Jackson reads the "sets" array into theme sets, each grouping its own themes.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserThemeCatalogue @JsonCreator constructor(
    @JsonProperty("sets") val sets: List<UserThemeSet>,
)
