/*
 * Provides two singleton in-memory string holders, one named for the access token and one for the
 * ID token, each created with an empty string.
 */
package cool.f3.data.huawei

import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class HuaweiAuthModule {

    @Provides
    @Singleton
    @Named("huaweiAccessToken")
    fun provideHuaweiAuthToken(): InMemory<String> {
        return InMemory("")
    }

    @Provides
    @Singleton
    @Named("huaweiIdToken")
    fun provideHuaweiAuthState(): InMemory<String> {
        return InMemory("") }}
