package cool.f3.data.vkontakte

import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class VKontakteModule {
    @Provides
    @Singleton
    fun provideVKontakteValue(): InMemory<String> = InMemory("")
}
