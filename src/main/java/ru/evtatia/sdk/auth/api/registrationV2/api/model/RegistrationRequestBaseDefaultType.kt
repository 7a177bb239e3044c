/*
 * Registration request that carries only its type, with no further payload fields.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationRequestBaseDefaultType(
    @JsonProperty("type") override val type: Type
) : RegistrationRequestBase()
