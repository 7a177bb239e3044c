/*
 * Adapts a create-new-account action into a suspend function that calls the interactor's setEmail
 * and returns the action it produces.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class SetEmailContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) : suspend () -> SelectAccount.Action {

    /**
     * The action must be SelectAccount.Action.CreateNewAccount, whose four fields pass through by
     * name; another subtype throws ClassCastException.
     */
    override suspend fun invoke(): SelectAccount.Action = logic.interactor.setEmail(
        processType = (action as SelectAccount.Action.CreateNewAccount).processType,
        processId = (action as SelectAccount.Action.CreateNewAccount).processId,
        prefilledEmail = (action as SelectAccount.Action.CreateNewAccount).prefilledEmail,
        addToBackStack = (action as SelectAccount.Action.CreateNewAccount).addToBackStack,
    )
}
