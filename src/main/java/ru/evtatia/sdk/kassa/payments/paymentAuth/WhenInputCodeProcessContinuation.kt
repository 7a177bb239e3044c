/*
 * Suspends while the logic's inputHandler turns the value returned by c() on the code-processing
 * object into the next flow state.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.march.i_2

internal class WhenInputCodeProcessContinuation(
    private val logic: PaymentAuthBusinessLogic,
    private val action: i_2.a_2<AuthFlowInput.CodeProcessing, AuthFlowState>,
) : suspend () -> AuthFlowState {

    override suspend fun invoke(): AuthFlowState {
        return logic.inputHandler(action.c())
    }
}
