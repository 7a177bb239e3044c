package cool.f3.data.leakcanary

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import leakcanary.AppWatcher as b
import leakcanary.ObjectWatcher as g_2

@Module
class LeakCanaryModule {

    @Provides
    @Singleton
    fun provideRefWatcher(): g_2 {
        return b.objectWatcher
    }
}
