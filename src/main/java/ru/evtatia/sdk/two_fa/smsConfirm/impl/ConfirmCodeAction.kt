/*
 * Submits a code for confirmation along with the process id and the session's remaining attempts,
 * and returns the interactor's resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ConfirmCodeAction(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content,
    private val action: SmsConfirm.Action
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.interactor.confirmCode(
        processId = content.processId,
        code = (action as SmsConfirm.Action.ConfirmCode).code,
        attemptsLeft = content.session.attemptsLeft
    )
}
