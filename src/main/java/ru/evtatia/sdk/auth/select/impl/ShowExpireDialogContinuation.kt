/*
 * Suspend function that, when invoked, has the business logic show the ShowExpireDialog effect.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowExpireDialogContinuation(
    private val logic: SelectAccountBusinessLogic
) : suspend () -> Unit {

    override suspend fun invoke() {
        logic.showEffect(SelectAccount.Effect.ShowExpireDialog)
    }
}
