/*
 * Registration request that carries its type together with a loginOauthProcessId string.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationRequestLoginOauth(
    @JsonProperty("type") override val type: Type,
    @JsonProperty("loginOauthProcessId") val loginOauthProcessId : String
) : RegistrationRequestBase()
