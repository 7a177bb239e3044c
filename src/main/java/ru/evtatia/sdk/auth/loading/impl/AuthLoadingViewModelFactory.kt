/*
 * Supplies the auth loading screen's view model: create ignores the requested class and wraps the
 * feature name, a lambda around AuthLoading.State.Progress and a builder for
 * AuthLoadingBusinessLogic in a RuntimeViewModel.
 */
package ru.evtatia.sdk.auth.loading.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.i_2

public class AuthLoadingViewModelFactory(
    private val interactor: AuthLoadingInteractor,
    private val config: Config
) : ViewModelProvider.Factory {

    public companion object {
        private const val FEATURE_AUTH_LOADING: String = "AuthLoading"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to T without a check, so every requested class gets this
        // RuntimeViewModel.
        return RuntimeViewModel(
            FEATURE_AUTH_LOADING,
            { i_2.c.a(AuthLoading.State.Progress) { } },
            { AuthLoadingBusinessLogic(b(), a(), c(), interactor, config) }
        ) as T
    }
}
