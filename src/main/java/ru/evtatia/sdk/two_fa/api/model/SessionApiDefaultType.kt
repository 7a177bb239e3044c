/*
 * Holds a session described only by the three overridden SessionApi properties: type, validUntil
 * and nextAvailableFrom, each bound by Jackson to the same-named JSON key.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionApiDefaultType(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime
) : SessionApi()
