/*
 * Does the same as WhenInputCodeContinuation: the InputCode state's process id and resend flag go
 * to the logic's code processor, whose result is the next state.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

internal class WhenWrongInputCodeStateContinuation(
    private val logic: PaymentAuthBusinessLogic,
    private val state: AuthFlowState
) : suspend () -> AuthFlowState {

    override suspend fun invoke(): AuthFlowState {
        // Any other state type throws ClassCastException here.
        return with(state as AuthFlowState.InputCode) {
            logic.inputCodeProcessor.process(
                processId = processId,
                isConfirmRequired = isResend
            )
        }
    }
}
