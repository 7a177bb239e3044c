/*
 * On the object it receives, hands g a new ShowAuthTypesStep built from the business logic, then
 * hands d the logic's reducer.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.i_2

internal class ShowAuthTypesAction(
    private val logic: PaymentAuthBusinessLogic
) : (i_2.a_2<AuthFlowInput, AuthFlowState>) -> Unit {

    override fun invoke(signals: i_2.a_2<AuthFlowInput, AuthFlowState>) {
        signals.g(ShowAuthTypesStep(logic))
        signals.d(logic.reducer)
    }
}
