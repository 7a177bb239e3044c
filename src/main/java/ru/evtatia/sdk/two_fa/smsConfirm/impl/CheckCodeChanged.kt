/*
 * Asks the interactor to check a newly typed code against the code length stored in the current
 * session.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class CheckCodeChanged(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action,
    private val content: SmsConfirm.State.Content
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.interactor.checkCode(
        code = (action as SmsConfirm.Action.CodeChanged).code,
        codeLength = content.session.codeLength,
    )
}
