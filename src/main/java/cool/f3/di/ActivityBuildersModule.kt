package cool.f3.di

import cool.main.ui.MainActivity
import cool.main.ui.MainActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The activities' injectors: each one a subcomponent with the activity's own modules.
 */
@Module
abstract class ActivityBuildersModule {

    @ContributesAndroidInjector(modules = [MainActivityModule::class, MainActivityFragmentBuildersModule::class])
    abstract fun bindMainActivity(): MainActivity
}
