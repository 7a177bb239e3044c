/*
 * Registers the fragment injectors used under the e-mail sign-up activity. These subcomponents are
 * children of that activity's @ActivityScope subcomponent, so they can inject its scoped bindings.
 */
package cool.f3.di

import cool.f3.ui.password.ForgotPasswordFragment
import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment
import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragment
import cool.f3.ui.signup.email.email.EmailSignUpFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Extends the base sign-up module with the screens only the e-mail sign-up hosts.
 */
@Module
abstract class EmailSignUpActivityFragmentBuildersModule : BaseSignUpActivityFragmentBuildersModule() {

    @ContributesAndroidInjector
    abstract fun bindEmailSignUpFragment(): EmailSignUpFragment

    /**
     * ForgotPasswordFragment is also listed for MainActivity. The entry used is the one belonging
     * to whichever activity hosts the fragment.
     */
    @ContributesAndroidInjector
    abstract fun bindForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun bindConnectFacebookFragment(): ConnectFacebookFragment

    @ContributesAndroidInjector
    abstract fun bindConnectVKontakteFragment(): ConnectVKontakteFragment
}
