/*
 * Email session model that adds the target address, the expected codeLength and the attemptsLeft
 * count to the three shared SessionApi timing fields, each read from its same-named JSON key.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionEmailApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("codeLength")
    val codeLength: Int,
    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int
) : SessionApi()
