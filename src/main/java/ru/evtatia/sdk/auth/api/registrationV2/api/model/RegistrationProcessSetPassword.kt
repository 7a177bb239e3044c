/*
 * Registration process state for the password step, holding only the shared id, addToBackStack and
 * step values, each bound by Jackson to its same-named JSON key.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationProcessSetPassword(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step
) : RegistrationProcessBase()
