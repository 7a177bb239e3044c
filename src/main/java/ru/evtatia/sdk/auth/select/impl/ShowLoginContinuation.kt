/*
 * Suspend function that shows the login step effect, built from the loginProcess of a
 * SelectAccountSuccess action.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowLoginContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any other action subtype throws ClassCastException at the cast.
        logic.showEffect(
            SelectAccount.Effect.ShowLoginStep(
                (action as SelectAccount.Action.SelectAccountSuccess).loginProcess
            )
        )
    }
}
