/*
 * Starts an auth session for the content's processId through the interactor and returns the action
 * the interactor produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class StartAuthSessionAction(
    private val logic: PhoneCallBusinessLogic,
    private val content: State.Content
) {
    suspend operator fun invoke(): Action = logic.interactor.startAuthSession(
        content.processId
    )
}
