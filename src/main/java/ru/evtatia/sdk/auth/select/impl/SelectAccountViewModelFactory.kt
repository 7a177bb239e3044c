/*
 * Builds the select-account view model: a RuntimeViewModel named by the feature constant, given an
 * initial content state and a SelectAccountBusinessLogic that receives the stored interactor and
 * the optional analytics logger.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.i_2

internal class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?,
): ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the unchecked cast assumes the caller requests a type that
     * RuntimeViewModel satisfies.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel(FEATURE_SELECT_ACCOUNT, {
            // The feature starts in the content state
            i_2.c.a(SelectAccount.State.Content, ContentStateCollector(this))
        }) {
            SelectAccountBusinessLogic(b(), a(), c(),
                interactor = interactor,
                analyticsLogger = analyticsLogger)
        } as T
    }

    companion object {
        private const val FEATURE_SELECT_ACCOUNT = "SelectAccount"
    }
}
