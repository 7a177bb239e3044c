package cool.f3.di

import dagger.Module

/**
 * Declares no bindings; the sign-up fragment modules below extend it.
 */
@Module
abstract class BaseSignUpActivityFragmentBuildersModule
