package cool.f3.ui.signup.facebook

import android.view.LayoutInflater
import cool.f3.R
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.Module
import dagger.Provides
import holder.ValueHolder
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController

@Module
class FacebookSignUpActivityModule {
    @Provides
    fun provideSignUpNavigationController(facebookSignUpActivity: FacebookSignUpActivity): SignUpNavigationController =
            FragmentSignUpNavigationController(facebookSignUpActivity, R.id.fragment_container)

    @Provides
    fun provideLayoutInflater(facebookSignUpActivity: FacebookSignUpActivity): LayoutInflater = LayoutInflater.from(facebookSignUpActivity)

    /**
     * Reads the token once, when this is provided. Date(0, 0, 0) stays until onDateSelected
     * replaces it through withDate.
     */
    @Provides
    fun provideRegisterInfo(facebookAccessToken: ValueHolder<String>): ValueHolder<OAuthRegisterInfo> =
            ValueHolder(FacebookRegisterInfo(facebookAccessToken.get(), Date(0, 0, 0)))
}
