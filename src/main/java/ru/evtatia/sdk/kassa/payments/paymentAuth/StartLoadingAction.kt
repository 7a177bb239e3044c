/*
 * Follows the same order as ShowAuthTypesAction, but starts with a LoadAuthTypesStep: g gets the
 * step first, then d gets the logic's reducer.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.i_2

internal class StartLoadingAction(
    private val logic: PaymentAuthBusinessLogic
) : (i_2.a_2<AuthFlowInput, AuthFlowState>) -> Unit {

    override fun invoke(signals: i_2.a_2<AuthFlowInput, AuthFlowState>) {
        signals.g(LoadAuthTypesStep(logic))
        signals.d(logic.reducer)
    }
}
