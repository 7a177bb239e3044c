/*
 * Wraps one loaded authentication state as an AuthTypesStateBase variant.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.AuthTypeState

internal class AuthTypeStateLoaded(
    val data: AuthTypeState
) : AuthTypesStateBase()
