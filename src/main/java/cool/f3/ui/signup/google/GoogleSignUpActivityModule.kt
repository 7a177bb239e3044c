package cool.f3.ui.signup.google

import cool.app.InMemory
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.SocialSignUpInfo
import googlesignup.GoogleSignUpController
import ui.signup.google.GoogleRegisterInfo
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class GoogleSignUpActivityModule {
    @Provides
    fun provideSignUpController(googleSignUpActivity: GoogleSignUpActivity): SignUpNavigationController {
        // The controller gets this activity and the id of the view that holds the sign-up screens.
        return GoogleSignUpController(googleSignUpActivity, R.id.fragment_container)
    }

    @Provides
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator {
        // FragmentNavigator requests are served by the SignUpNavigationController binding above.
        return controller
    }

    @Provides
    fun provideRegisterInfo(@Named("googleAccessToken") googleAccessToken: InMemory<String>): InMemory<SocialSignUpInfo> {
        // The token is copied when this is provided, so later changes to googleAccessToken do not
        // reach it. The name starts empty and the birth date unset.
        return InMemory(GoogleRegisterInfo(
                accessToken = googleAccessToken.value,
                name = "",
                date = null
        ))
    }
}
