/*
 * Starts a new auth session for the Error state's process id and returns the interactor's
 * resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleErrorStartAuthSession(
    private val logic: SmsConfirmBusinessLogic,
    private val error: SmsConfirm.State.Error
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.interactor.startAuthSession(error.processId)
}
