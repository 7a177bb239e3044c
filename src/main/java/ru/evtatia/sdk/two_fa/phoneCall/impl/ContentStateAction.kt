/*
 * Shows the Content state obtained by answer.c() through logic.showState and returns the action
 * showState yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class ContentStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val answer: i_2.a_2<State.Content, Action>
) {
    suspend operator fun invoke(): Action = logic.showState(answer.c())
}
