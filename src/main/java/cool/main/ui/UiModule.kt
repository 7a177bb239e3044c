/*
 * Binds ContentViewProvider to one ContentViewProviderImpl per component, whose class declares no
 * members of its own.
 */
package cool.main.ui

import cool.app.ContentViewProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UiModule {

    @Singleton
    @Provides
    fun provideViewGroupProvider(): ContentViewProvider = ContentViewProviderImpl()

    class ContentViewProviderImpl : ContentViewProvider
}
