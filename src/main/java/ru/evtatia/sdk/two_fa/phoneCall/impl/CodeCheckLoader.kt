/*
 * Casts the action to CodeChanged, which throws for any other action, then has the interactor
 * check its code using the session's code length.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.CodeCheckLoader(
    action: PhoneCall.Action,
    error: PhoneCall.State.Error
) = (action as PhoneCall.Action.CodeChanged).let {
    interactor.checkCode(
        it.code,
        error.session.codeLength,
    )
}
