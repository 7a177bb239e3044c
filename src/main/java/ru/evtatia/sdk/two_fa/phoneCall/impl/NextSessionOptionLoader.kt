/*
 * Asks the interactor for the next available session option, using the content state's
 * nextSessionType.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.NextSessionOptionLoader(
    content: PhoneCall.State.Content
) = interactor.nextAvailableSessionOption(content.nextSessionType)
