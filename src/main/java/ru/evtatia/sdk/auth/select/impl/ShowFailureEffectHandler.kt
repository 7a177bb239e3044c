/*
 * Turns the stored action, which must be Action.ShowFailure or the cast throws, into a ShowFailure
 * effect and passes it to the business logic.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowFailureEffectHandler(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {
    suspend operator fun invoke() {
        val showFailureAction = action as SelectAccount.Action.ShowFailure
        val effect = SelectAccount.Effect.ShowFailure(showFailureAction.failure)
        logic.showEffect(effect)
    }
}
