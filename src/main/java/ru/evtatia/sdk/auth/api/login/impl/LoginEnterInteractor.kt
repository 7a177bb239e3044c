/*
 * Declares the login-entry steps, submitting an identifier and checking process expiry, each
 * suspending and returning an Action.
 */
package ru.evtatia.sdk.auth.api.login.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.LoginEnter

internal interface LoginEnterInteractor {
    suspend fun enterIdentifier(value: String, processId: String): LoginEnter.Action

    suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): LoginEnter.Action
}
