package cool.f3.data.huawei

import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HuaweiAuthModule {

    @Provides
    @Singleton
    fun provideHuaweiAuthToken(): InMemory<String> {
        // Both values start empty and live only in memory, so they reset when the process
        // restarts.
        return InMemory("")
    }

    @Provides
    @Singleton
    fun provideHuaweiAuthState(): InMemory<String> {
        return InMemory("") }}
