package cool.f3.ui.signup.snapchat

import android.view.LayoutInflater
import cool.f3.R
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.Provides
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController
import state.ValueHolder

@dagger.Module
class SnapchatSignUpActivityModule {

    @Provides
    fun provideLayoutInflater(snapchatSignUpActivity: SnapchatSignUpActivity): LayoutInflater {
        return LayoutInflater.from(snapchatSignUpActivity)
    }

    @Provides
    fun provideSignUpNavigationController(
            snapchatSignUpActivity: SnapchatSignUpActivity
    ): SignUpNavigationController {
        // Sign-up fragments are placed in R.id.fragment_container of this activity.
        return FragmentSignUpNavigationController(snapchatSignUpActivity, R.id.fragment_container)
    }

    @Provides
    fun provideRegisterInfo(accessToken: ValueHolder<String>): ValueHolder<OAuthRegisterInfo> {
        // The token is read once, when the holder is created, so later changes to the token holder
        // are not reflected here. Date(0, 0, 0) stays until onDateSelected replaces it.
        return ValueHolder(
                SnapchatRegisterInfo(
                        accessToken = accessToken.get(),
                        date = Date(0, 0, 0)
                )
        )
    }
}
