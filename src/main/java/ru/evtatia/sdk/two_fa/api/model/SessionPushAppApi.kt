/*
 * Push-to-app session model carrying just the three SessionApi fields, with no codeLength or
 * attemptsLeft, unlike the code-based variants.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionPushAppApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime
) : SessionApi()
