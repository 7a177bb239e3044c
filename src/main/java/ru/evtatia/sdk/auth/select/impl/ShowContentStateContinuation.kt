/*
 * Suspend function that passes contentState.c() to logic.showState and returns whatever action
 * showState produces.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.i_2

internal class ShowContentStateContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val contentState: i_2.a_2<SelectAccount.State.Content, SelectAccount.Action>
) : suspend () -> SelectAccount.Action {

    override suspend fun invoke(): SelectAccount.Action = logic.showState(contentState.c())
}
