/*
 * Emits the ConfirmPhoneCallSuccess effect through logic.showEffect; it takes no data from any
 * action and returns Unit.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect

internal class ConfirmSuccessEffect(
    private val logic: PhoneCallBusinessLogic
) {
    suspend operator fun invoke(): Unit =
        logic.showEffect(Effect.ConfirmPhoneCallSuccess)
}
