/*
 * Jackson reads the red_button_disabled_until_time JSON key into a Long through the annotated
 * constructor.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class RedButtonResponse @JsonCreator constructor(
    @field:JsonProperty("red_button_disabled_until_time") val redButtonDisabledUntilTime: Long
)
