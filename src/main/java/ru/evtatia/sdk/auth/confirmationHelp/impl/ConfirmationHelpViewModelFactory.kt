/*
 * Builds the ViewModel for the "ConfirmationHelp" feature through runtimeViewModel. It passes two
 * lambdas: one gives the starting output, and the other builds the business logic from showState,
 * showEffect and source on the lambda's receiver.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.march.Output
import ru.evtatia.sdk.march.runtimeViewModel

internal class ConfirmationHelpViewModelFactory : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_NAME = "ConfirmationHelp"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runtimeViewModel(
            FEATURE_NAME,
            {
                // Starts in the Content state, with a BackgroundConverter bound to the lambda's
                // receiver.
                Output.of(ConfirmationHelp.State.Content, BackgroundConverter(this))
            },
            {
                ConfirmationHelpBusinessLogic(
                    showState(),
                    showEffect(),
                    source()
                )
            }
        ) as T
    }
}
