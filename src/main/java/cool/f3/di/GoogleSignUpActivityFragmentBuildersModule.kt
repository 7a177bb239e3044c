/*
 * Gives the Google sign-up activity injectors for ConnectFacebookFragment and
 * ConnectVKontakteFragment, beside the base class's screens.
 */
package cool.f3.di

import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment
import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Extends the base sign-up module with the Facebook connect step.
 */
@Module
abstract class GoogleSignUpActivityFragmentBuildersModule : BaseSignUpActivityFragmentBuildersModule() {

    @ContributesAndroidInjector
    abstract fun bindConnectFacebookFragment(): ConnectFacebookFragment

    @ContributesAndroidInjector
    abstract fun bindConnectVKontakteFragment(): ConnectVKontakteFragment
}
