/*
 * Provides one shared InMemory, named vKontakteAccessToken, created holding an empty string.
 */
package cool.f3.data.vkontakte

import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class VKontakteModule {
    @Provides
    @Singleton
    @Named("vKontakteAccessToken")
    fun provideVKontakteValue(): InMemory<String> = InMemory("")
}
