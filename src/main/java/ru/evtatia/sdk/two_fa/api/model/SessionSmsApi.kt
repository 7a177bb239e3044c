/*
 * Describes an SMS confirmation session read from JSON. It adds the phone, code length and
 * remaining attempts to the common session fields.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Jackson binds each constructor parameter by its JsonProperty name, so renaming a Kotlin
 * parameter does not change the JSON key.
 */
data class SessionSmsApi(
    @param:JsonProperty("type") override val type: ApiSessionType,
    @param:JsonProperty("validUntil") override val validUntil: LocalDateTime,
    @param:JsonProperty("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
    @param:JsonProperty("phone") val phone: String,
    @param:JsonProperty("codeLength") val codeLength: Int,
    @param:JsonProperty("attemptsLeft") val attemptsLeft: Int
) : SessionApi()
