/*
 * Declares the confirmation help screen's state, its single action and its single effect, each as
 * a sealed interface so that when expressions over them stay exhaustive.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import ru.evtatia.sdk.two_fa.domain.SessionType

internal object ConfirmationHelp {

    sealed interface State {

        data class Content(
            val sessionType: SessionType,
            val isActionVisible: Boolean,
        ) : State
    }

    sealed interface Action {
        /**
         * Without this override an object's toString would print the class name plus a hash; here
         * logs show just ShowSupport.
         */
        object ShowSupport : Action {
            override fun toString(): String = javaClass.simpleName
        }
    }

    sealed interface Effect {
        object OpenBrowser : Effect {
            override fun toString(): String = javaClass.simpleName
        }
    }
}
