/*
 * Suspends while the logic's authTypesLoader loads authentication types for the Loading state's
 * amount, with isRetry passed as isRetryingNotVisible.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

internal class WhenLoadingContinuation(
    private val logic: PaymentAuthBusinessLogic,
    private val state: AuthFlowState,
) : suspend () -> AuthFlowState {

    override suspend fun invoke(): AuthFlowState {
        // Any other state type throws ClassCastException here.
        return with(state as AuthFlowState.Loading) {
            logic.authTypesLoader.load(
                amount = amount,
                isRetryingNotVisible = isRetry
            )
        }
    }
}
