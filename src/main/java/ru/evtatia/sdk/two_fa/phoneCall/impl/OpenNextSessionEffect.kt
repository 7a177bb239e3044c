/*
 * Emits, through showEffect, an OpenNextAvailableSession effect carrying the content state's
 * nextSessionType.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.OpenNextSessionEffect(
    content: PhoneCall.State.Content
) = showEffect(
    PhoneCall.Effect.OpenNextAvailableSession(content.nextSessionType)
)
