/*
 * Starts an authentication session for the content's process id and returns the interactor's
 * resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class StartAuthSession(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.interactor.startAuthSession(processId = content.processId)
}
