/*
 * Pairs two zodiac signs with a compatibility score and an optional description, mapped to JSON
 * under snake_case keys.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null description is left out of the serialized JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class AstrologicalCompatibility(
    @JsonProperty("zodiac_sign_1") val zodiacSign1: ZodiacSign,
    @JsonProperty("zodiac_sign_2") val zodiacSign2: ZodiacSign,
    @JsonProperty("score") val score: Int,
    @JsonProperty("description") val description: String?
)
