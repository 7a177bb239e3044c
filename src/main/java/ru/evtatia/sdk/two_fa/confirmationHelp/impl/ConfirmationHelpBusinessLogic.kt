/*
 * Turns the confirmation help screen's current state and an incoming action into an i_2 result,
 * dispatching first on the state type and then on the action type. The screen is driven through
 * the suspend functions passed to the constructor: showEffect emits effects and source supplies
 * the next action.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g
import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp

internal class ConfirmationHelpBusinessLogic(
    private val showState: suspend (ConfirmationHelp.State) -> ConfirmationHelp.Action,
    private val showEffect: suspend (ConfirmationHelp.Effect) -> Unit,
    private val source: suspend () -> ConfirmationHelp.Action
) : (ConfirmationHelp.State, ConfirmationHelp.Action) -> i_2<ConfirmationHelp.State, ConfirmationHelp.Action> {
    override fun invoke(
        state: ConfirmationHelp.State,
        action: ConfirmationHelp.Action
    ): i_2<ConfirmationHelp.State, ConfirmationHelp.Action> {
        // Both when expressions cover sealed types, so adding a new State or Action stops
        // compilation until it gets a branch.
        return when (state) {
            is ConfirmationHelp.State.Content -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: ConfirmationHelp.State.Content,
        action: ConfirmationHelp.Action,
    ): i_2<ConfirmationHelp.State, ConfirmationHelp.Action> {
        return when (action) {
            is ConfirmationHelp.Action.ShowSupport -> {
                // Keeps the state, opens the support page and waits for the next action
                i_2.c.a(state) {
                    g {
                        showEffect(ConfirmationHelp.Effect.OpenBrowser)
                    }
                    d(source)
                }
            }
        }
    }
}
