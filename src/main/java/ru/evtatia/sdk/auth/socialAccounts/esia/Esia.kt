/*
 * Declares the states, actions and effects of a deep-link-driven flow: the state is empty or
 * waiting, actions open, cancel, wait for or receive a deep link, and effects open, finish, or
 * finish with the received Uri.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

object Esia {

    sealed interface State {

        object Empty : State {
            /**
             * Each singleton overrides toString to print only its simple class name, such as
             * Empty, instead of the default name with a hash code.
             */
            override fun toString(): String = State.Empty::class.java.simpleName
        }

        object Waiting : State {
            override fun toString(): String = State.Waiting::class.java.simpleName
        }
    }

    sealed interface Action {

        object Open : Action {
            override fun toString(): String = Action.Open::class.java.simpleName
        }

        object Cancel : Action {
            override fun toString(): String = Action.Cancel::class.java.simpleName
        }

        object WaitForDeeplink : Action {
            override fun toString(): String = Action.WaitForDeeplink::class.java.simpleName
        }

        /**
         * As a data class, its generated toString already includes the Uri.
         */
        data class DeeplinkReceived(
            val data: Uri
        ) : Action
    }

    sealed interface Effect {

        object Open : Effect {
            override fun toString(): String = Effect.Open::class.java.simpleName
        }

        object Finish : Effect {
            override fun toString(): String = Effect.Finish::class.java.simpleName
        }

        data class FinishWithData(
            val data: Uri
        ) : Effect
    }
}
