/*
 * Checks a code entered while in the Error state by passing it, with the session's code length, to
 * the interactor.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleErrorCheckCode(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action,
    private val error: SmsConfirm.State.Error
) {
    /**
     * The action must be CodeChanged, or the cast throws ClassCastException; the interactor's
     * result becomes the next action.
     */
    suspend operator fun invoke(): SmsConfirm.Action =
        logic.interactor.checkCode(
            (action as SmsConfirm.Action.CodeChanged).code,
            error.session.codeLength
        )
}
