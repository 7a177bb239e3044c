/*
 * Suspend function that, when invoked, has the business logic show the ResetProcess effect and
 * returns nothing.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ResetProcessContinuation(
    private val logic: SelectAccountBusinessLogic
) : suspend () -> Unit {

    override suspend fun invoke() {
        logic.showEffect(SelectAccount.Effect.ResetProcess)
    }
}
