/*
 * Asks the interactor to start an auth session for the error state's process id.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.AuthSessionStarter(error: PhoneCall.State.Error) =
    interactor.startAuthSession(error.processId)
