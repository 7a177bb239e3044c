/*
 * Renders the transition through showState, exactly as ContentStateRender does for the same
 * transition type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.ErrorStateRender(
    transition: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) = showState(transition.c())
