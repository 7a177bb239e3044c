/*
 * Builds the ViewModel for the "EmailConfirm" feature through runtimeViewModel in the same
 * two-lambda way. Here the business logic also receives the interactor and the nullable analytics
 * logger held by the factory.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Output
import ru.evtatia.sdk.march.runtimeViewModel

internal class EmailConfirmViewModelFactory(
    private val interactor: BaseEmailConfirmInteractor,
    private val analyticsLogger: EmailConfirmAnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_EMAIL_CONFIRM = "EmailConfirm"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runtimeViewModel(
            FEATURE_EMAIL_CONFIRM,
            {
                Output.of(
                    EmailConfirm.State.Invalid(isLoading = true),
                    InvalidStateBackgroundConverter(this)
                )
            },
            {
                EmailConfirmBusinessLogic(
                    showState(),
                    showEffect(),
                    source(),
                    interactor,
                    analyticsLogger
                )
            },
        ) as T
    }
}
