/*
 * Suspend function that shows the enrollment step effect, built from the enrollment process
 * carried by an EnrollmentSuccess action.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowEnrollmentContinuation(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any action other than SelectAccount.Action.EnrollmentSuccess throws ClassCastException
        // before the effect is shown.
        logic.showEffect(
            SelectAccount.Effect.ShowEnrollmentStep(
                (action as SelectAccount.Action.EnrollmentSuccess).enrollmentProcess
            )
        )
    }
}
