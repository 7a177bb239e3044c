/*
 * Sends the ShowHelp effect through the business logic's showEffect whenever this handler is
 * invoked.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleErrorShowHelp(
    private val logic: SmsConfirmBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(SmsConfirm.Effect.ShowHelp)
    }
}
