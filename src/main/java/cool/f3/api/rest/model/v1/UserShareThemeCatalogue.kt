/*
 * Jackson reads the "themes" array into a list of share themes, and nothing else.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserShareThemeCatalogue @JsonCreator constructor(
    @JsonProperty("themes") val themes: List<UserShareTheme>,
)
