/*
 * Takes the Init state out of an answer and hands it to the business logic for display.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.AnswerState
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class HandleErrorInitShowState(
    private val logic: SmsConfirmBusinessLogic,
    private val answer: AnswerState.Answer<SmsConfirm.State.Init, SmsConfirm.Action>
) {
    /**
     * Whatever showState returns is returned unchanged.
     */
    suspend operator fun invoke() = logic.showState(answer.state())
}
