/*
 * Suspend function that shows the password recovery step effect, built from the
 * passwordRecoveryProcess of a PasswordRecoverySelectAccountSuccess action.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowPasswordRecoveryContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any other action subtype makes the cast throw ClassCastException before the effect is
        // shown.
        logic.showEffect(
            SelectAccount.Effect.ShowPasswordRecoveryStep(
                (action as SelectAccount.Action.PasswordRecoverySelectAccountSuccess).passwordRecoveryProcess
            )
        )
    }
}
