package cool.f3.di

import dagger.Module

/**
 * Declares no bindings; it is an empty abstract Dagger module.
 */
@Module
abstract class ActivityBuildersModule
