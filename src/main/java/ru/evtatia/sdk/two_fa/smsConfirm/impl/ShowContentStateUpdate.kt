/*
 * Passes the context's Content state to showState and returns its action; the body is the same as
 * ShowContentStateAfterConfirm.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.AnswerState
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ShowContentStateUpdate(
    private val logic: SmsConfirmBusinessLogic,
    private val ctx: AnswerState.Ctx<SmsConfirm.State.Content, SmsConfirm.Action>
) {
    suspend operator fun invoke(): SmsConfirm.Action = logic.showState(ctx.state)
}
