/*
 * Emits, through showEffect, an OpenNextAvailableSession effect carrying the error state's
 * nextSessionType.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.ErrorOpenSessionEffect(
    error: PhoneCall.State.Error
) = showEffect(
    PhoneCall.Effect.OpenNextAvailableSession(error.nextSessionType)
)
