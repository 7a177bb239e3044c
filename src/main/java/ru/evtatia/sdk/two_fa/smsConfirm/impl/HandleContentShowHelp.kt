/*
 * Emits SmsConfirm.Effect.ShowHelp through the business logic's showEffect each time this handler
 * is invoked.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleContentShowHelp(
    private val logic: SmsConfirmBusinessLogic,
) {

    suspend operator fun invoke() {
        logic.showEffect(SmsConfirm.Effect.ShowHelp)
    }
}
