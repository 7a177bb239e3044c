package cool.f3.di

import dagger.Module

/**
 * Extends the base sign-up module and declares no bindings of its own.
 */
@Module
abstract class EmailSignUpActivityFragmentBuildersModule : BaseSignUpActivityFragmentBuildersModule()
