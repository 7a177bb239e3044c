/*
 * Tells whether a payment process still needs authentication or has succeeded; both cases carry
 * the process id.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

sealed class PaymentAuthState {

    data class AuthRequired(
        val authContextId: String?,
        val processId: String
    ) : PaymentAuthState()

    data class Success(
        val processId: String
    ) : PaymentAuthState()
}
