/*
 * Wraps the JSON "data" array as the list of zodiac signs.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ZodiacSigns @JsonCreator constructor(
    @JsonProperty("data") val zodiacSigns: List<ZodiacSign>,
)
