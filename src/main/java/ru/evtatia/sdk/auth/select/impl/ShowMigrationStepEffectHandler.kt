/*
 * Copies the four fields of a MigrateAccount action into a ShowMigrationStep effect and passes it
 * to the business logic's showEffect when invoked.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowMigrationStepEffectHandler(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {
    suspend operator fun invoke() {
        // Any other action subtype makes this cast throw ClassCastException.
        val migrationAction = action as SelectAccount.Action.MigrateAccount
        val effect = SelectAccount.Effect.ShowMigrationStep(
            uid = migrationAction.uid,
            processType = migrationAction.processType,
            processId = migrationAction.processId,
            expireAt = migrationAction.expireAt
        )
        logic.showEffect(effect)
    }
}
