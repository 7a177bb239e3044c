package cool.f3.ui.signup.snapchat

import android.view.LayoutInflater
import cool.app.InMemory as ValueHolder
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SocialSignUpInfo
import dagger.Provides
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController
import javax.inject.Named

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
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator = controller

    @Provides
    fun provideRegisterInfo(@Named("snapchatAccessToken") accessToken: ValueHolder<String>): ValueHolder<SocialSignUpInfo> {
        // The token is read once, when the holder is created, so later changes to the token holder
        // are not reflected here. The birth date stays unset until setDate replaces it.
        return ValueHolder(
                SnapchatRegisterInfo(
                        accessToken = accessToken.get(),
                        date = null
                )
        )
    }
}
