/*
 * Wraps the failure of a TechnicalFail action in a ShowFailure effect and emits it; unlike the
 * other handlers, it returns no action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ShowTechnicalFailure(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(SmsConfirm.Effect.ShowFailure((action as SmsConfirm.Action.TechnicalFail).failure))
    }
}
