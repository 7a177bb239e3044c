package cool.f3.ui.signup.vkontakte

import cool.app.InMemory
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.SocialSignUpInfo
import app.signup.vkontakte.VKontakteRegisterInfo as VkontakteRegisterInfo
import vkontaktesignup.VKontakteSignUpController
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class VKontakteSignUpActivityModule {
    @Provides
    fun provideSignUpController(vKontakteSignUpActivity: VKontakteSignUpActivity): SignUpNavigationController {
        // The controller gets this activity and the id of the view that holds the sign-up screens.
        return VKontakteSignUpController(vKontakteSignUpActivity, R.id.fragment_container)
    }

    @Provides
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator {
        // FragmentNavigator requests are served by the SignUpNavigationController binding above.
        return controller
    }

    @Provides
    fun provideRegisterInfo(@Named("vKontakteAccessToken") vKontakteAccessToken: InMemory<String>): InMemory<SocialSignUpInfo> {
        // The token is copied when this is provided, so later changes to vKontakteAccessToken do
        // not reach it. The name starts empty and the birth date unset.
        return InMemory(VkontakteRegisterInfo(
                accessToken = vKontakteAccessToken.value,
                name = "",
                date = null
        ))
    }
}
