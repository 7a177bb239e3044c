/*
 * Exposes the watcher that AppWatcher already holds as a singleton ObjectWatcher, so other classes
 * can inject it to watch objects.
 */
package cool.f3.data.leakcanary

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import leakcanary.AppWatcher
import leakcanary.ObjectWatcher

@Module
class LeakCanaryModule {

    @Provides
    @Singleton
    fun provideRefWatcher(): ObjectWatcher {
        return AppWatcher.objectWatcher
    }
}
