/*
 * Renders a content-state transition by passing the result of its c() to showState.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.ContentStateRender(
    transition: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) = showState(transition.c())
