/*
 * Supplies the nickname screen's view model: create ignores the requested class and returns a
 * RuntimeViewModel built from the feature name, a lambda around a new Nickname.State.Content, and
 * a builder for NicknameBusinessLogic.
 */
package ru.evtatia.sdk.auth.nickname.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.i_2

public class NicknameViewModelFactory(
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?
) : ViewModelProvider.Factory {

    public companion object {
        private const val FEATURE_SET_NICKNAME: String = "SetNickname"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_SET_NICKNAME,
            { i_2.c.a(Nickname.State.Content()) { } },
            {
                // The analytics logger may be null and is handed over unchanged.
                NicknameBusinessLogic(
                    b(), a(), c(), interactor, analyticsLogger
                )
            }
        ) as T
    }
}
