package cool.f3.ui.signup.huawei

import app.signup.huawei.HuaweiSignUpStep
import cool.app.InMemory
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.SocialSignUpInfo
import huaweisignup.HuaweiRegisterInfo
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class HuaweiSignUpActivityModule {
    @Provides
    fun provideSignUpController(huaweiSignUpActivity: HuaweiSignUpActivity): SignUpNavigationController {
        // The step gets this activity and the id of the view that holds the sign-up screens.
        return HuaweiSignUpStep(huaweiSignUpActivity, R.id.fragment_container)
    }

    @Provides
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator {
        // FragmentNavigator requests are served by the SignUpNavigationController binding above.
        return controller
    }

    @Provides
    fun provideRegisterInfo(@Named("huaweiAccessToken") accessToken: InMemory<String>, @Named("huaweiIdToken") idToken: InMemory<String>): InMemory<SocialSignUpInfo> {
        // Both tokens are copied when this is provided, so later changes to either InMemory do not
        // reach it. The name starts empty and the birth date unset.
        return InMemory(HuaweiRegisterInfo(
                accessToken = accessToken.value,
                idToken = idToken.value,
                name = "",
                date = null
        ))
    }
}
