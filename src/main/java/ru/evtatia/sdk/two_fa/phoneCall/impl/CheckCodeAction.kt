/*
 * Checks an entered code against the session's expected code length through the interactor and
 * returns the action it produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class CheckCodeAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: Action,
    private val content: State.Content
) {
    /**
     * The action must be Action.CodeChanged, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(): Action = logic.interactor.checkCode(
        (action as Action.CodeChanged).code,
        content.session.codeLength
    )
}
