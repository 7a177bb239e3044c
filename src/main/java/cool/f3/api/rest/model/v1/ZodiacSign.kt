/*
 * One zodiac sign with its translated name and its dates, all held as strings.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null fields out when written, though every property here is non-null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ZodiacSign(
    @JsonProperty("zodiac") val zodiac: String,
    @JsonProperty("zodiac_translation") val zodiacTranslation: String,
    @JsonProperty("zodiac_dates") val zodiacDates: String,
)
