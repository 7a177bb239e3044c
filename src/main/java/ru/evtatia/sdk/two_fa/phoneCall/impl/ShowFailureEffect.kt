/*
 * Emits a ShowFailure effect through logic.showEffect, carrying the failure taken from a
 * TechnicalFail action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect

internal class ShowFailureEffect(
    private val logic: PhoneCallBusinessLogic,
    private val action: Action
) {
    /**
     * Any action other than Action.TechnicalFail makes the cast throw.
     */
    suspend operator fun invoke() = logic.showEffect(Effect.ShowFailure((action as Action.TechnicalFail).failure))
}
