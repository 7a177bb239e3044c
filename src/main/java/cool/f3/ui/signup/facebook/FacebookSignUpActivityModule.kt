/*
 * Supplies the Dagger bindings for the Facebook sign-up activity: a navigation controller bound to
 * the fragment container, which is also exposed as the FragmentNavigator, a layout inflater for
 * the activity and the initial registration info.
 */
package cool.f3.ui.signup.facebook

import android.view.LayoutInflater
import cool.app.InMemory
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import dagger.Module
import dagger.Provides
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.SocialSignUpInfo
import javax.inject.Named

@Module
class FacebookSignUpActivityModule {
    @Provides
    fun provideSignUpNavigationController(facebookSignUpActivity: FacebookSignUpActivity): SignUpNavigationController =
            FragmentSignUpNavigationController(facebookSignUpActivity, R.id.fragment_container)

    /**
     * Exposes the SignUpNavigationController passed in as a FragmentNavigator, so no separate
     * navigator implementation is built.
     */
    @Provides
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator = controller

    @Provides
    fun provideLayoutInflater(facebookSignUpActivity: FacebookSignUpActivity): LayoutInflater = LayoutInflater.from(facebookSignUpActivity)

    /**
     * Reads the token once, when this is provided. The birth date stays unset until setDate
     * replaces it through withBirthDate.
     */
    @Provides
    fun provideRegisterInfo(@Named("facebookAccessToken") facebookAccessToken: InMemory<String>): InMemory<SocialSignUpInfo> =
            InMemory(FacebookRegisterInfo(facebookAccessToken.get(), "", null))
}
