/*
 * Registration process state for the phone step, adding the offered country calling codes to the
 * shared id, addToBackStack and step values.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only prefilledPhone is nullable, so Kotlin callers may leave it out.
 */
data class RegistrationProcessSetPhone(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("countryCallingCodes") val countryCallingCodes: List<CountryCallingCode>,
    @JsonProperty("prefilledPhone") val prefilledPhone: PrefilledPhone? = null
) : RegistrationProcessBase()
