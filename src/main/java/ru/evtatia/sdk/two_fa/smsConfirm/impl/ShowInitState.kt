/*
 * Hands the Init state from the answer context to showState and returns the action that call
 * produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.AnswerState
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ShowInitState(
    private val logic: SmsConfirmBusinessLogic,
    private val ctx: AnswerState.Ctx<SmsConfirm.State.Init, SmsConfirm.Action>
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.showState(ctx.state)
}
