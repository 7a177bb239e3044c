/*
 * Adapts a select-account action into a suspend function that asks the interactor's
 * checkExpiration for the next action and returns it.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class CheckExpirationContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) : suspend () -> SelectAccount.Action {

    /**
     * The action must be SelectAccount.Action.SelectAccount; any other subtype throws
     * ClassCastException at the first cast.
     */
    override suspend fun invoke(): SelectAccount.Action = logic.interactor.checkExpiration(
        processId = (action as SelectAccount.Action.SelectAccount).processId,
        expireAt = (action as SelectAccount.Action.SelectAccount).expireAt,
        uid = (action as SelectAccount.Action.SelectAccount).uid,
        processType = (action as SelectAccount.Action.SelectAccount).processType
    )
}
