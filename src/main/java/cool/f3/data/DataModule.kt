/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package cool.f3.data

import dagger.Module

@Module
class DataModule
