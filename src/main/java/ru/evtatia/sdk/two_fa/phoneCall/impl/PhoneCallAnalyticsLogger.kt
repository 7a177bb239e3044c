/*
 * Turns phone-call state and action pairs into analytics events: invoke passes only the Init state
 * on to handleInitState, which logs RegistrationEnterCallCode when the action is
 * SendAnalyticsForScreen.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Отправляет событие аналитики экрана ввода кода из звонка.
 *
 * @property analyticsLogger Логгер аналитики.
 */
class PhoneCallAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) : PhoneCall.AnalyticsLogger {

    /**
     * Any other action in the Init state logs nothing, and each repeated SendAnalyticsForScreen
     * action logs one more event.
     */
    private fun handleInitState(action: PhoneCall.Action) {
        when (action) {
            is PhoneCall.Action.SendAnalyticsForScreen -> {
                analyticsLogger.onNewEvent(RegistrationEnterCallCode)
            }
        }
    }

    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action) {
        when (state) {
            is PhoneCall.State.Init -> {
                handleInitState(action)
            }
        }
    }
}
