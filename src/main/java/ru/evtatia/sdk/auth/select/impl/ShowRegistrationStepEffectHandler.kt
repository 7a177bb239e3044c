/*
 * When invoked, wraps the RegistrationSuccess action's registration process in a
 * ShowRegistrationStep effect for the business logic; any other action type makes the cast throw.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowRegistrationStepEffectHandler(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {
    suspend operator fun invoke() {
        val registrationAction = action as SelectAccount.Action.RegistrationSuccess
        val effect = SelectAccount.Effect.ShowRegistrationStep(registrationAction.registrationProcess)
        logic.showEffect(effect)
    }
}
