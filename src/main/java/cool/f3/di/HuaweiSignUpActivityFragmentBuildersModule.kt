package cool.f3.di

import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Extends the base sign-up module with the Facebook connect step.
 */
@Module
abstract class HuaweiSignUpActivityFragmentBuildersModule : BaseSignUpActivityFragmentBuildersModule() {

    @ContributesAndroidInjector
    abstract fun bindConnectFacebookFragment(): ConnectFacebookFragment
}
