/*
 * Confirms an entered code for the current process through the interactor, passing the session's
 * remaining attempts, and returns the interactor's action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class ConfirmCodeAction(
    private val logic: PhoneCallBusinessLogic,
    private val content: State.Content,
    private val action: Action
) {
    /**
     * Requires an Action.ConfirmCode; any other action makes the cast throw.
     */
    suspend operator fun invoke(): Action = logic.interactor.confirmCode(
        content.processId,
        (action as Action.ConfirmCode).code,
        content.session.attemptsLeft
    )
}
