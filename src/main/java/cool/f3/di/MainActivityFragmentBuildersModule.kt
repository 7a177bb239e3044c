package cool.f3.di

import cool.f3.ui.welcome.WelcomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the fragments that MainActivity hosts.
 */
@Module
abstract class MainActivityFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun bindWelcomeFragment(): WelcomeFragment
}
