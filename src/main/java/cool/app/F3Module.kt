package cool.app

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application-wide Context and Resources, both taken from the one F3App instance.
 */
@Module
class F3Module {

    @Provides
    @Singleton
    fun provideContext(app: F3App): Context = app

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources
}
