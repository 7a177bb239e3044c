/*
 * Displays the Init state carried by an answer by passing answer.state() to the business logic's
 * showState.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.AnswerState
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleInitialErrorShowState(
    private val logic: SmsConfirmBusinessLogic,
    private val answer: AnswerState.Answer<SmsConfirm.State.Init, SmsConfirm.Action>
) {
    /**
     * Whatever showState returns is returned unchanged.
     */
    suspend operator fun invoke() = logic.showState(answer.state())
}
