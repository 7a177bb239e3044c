/*
 * Builds the login-entry view model as a RuntimeViewModel keyed by the feature name. It takes one
 * lambda that produces the initial Content state and another that assembles
 * LoginEnterBusinessLogic from the interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.api.login.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.i_2

internal class LoginEnterViewModelFactory(
    private val interactor: LoginEnterInteractor,
    private val analyticsLogger: LoginEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * Every call returns a RuntimeViewModel regardless of modelClass, cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_LOGIN_ENTER,
            { i_2.c.a(LoginEnter.State.Content(), LoginEnterInitialSource(this)) },
            {
                LoginEnterBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor,
                    analyticsLogger
                )
            }
        ) as T
    }

    companion object {
        private const val FEATURE_LOGIN_ENTER = "LoginEnter"
    }
}
