/*
 * Final registration process state, adding an access token and an optional social account binding
 * result to the shared fields.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only bindSocialAccountResult may be null; accessToken is required.
 */
data class RegistrationProcessSuccess(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("accessToken") val accessToken: String,
    @JsonProperty("bindSocialAccountResult") val bindSocialAccountResult: BindSocialAccountResultBase? = null,
) : RegistrationProcessBase()
