/*
 * Binds one singleton AdConfigSource that relies wholly on the interface's default parsing.
 */
package cool.f3.data.ads

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    fun provideAdConfigSource(): AdConfigSource {
        return object : AdConfigSource {}
    }
}
