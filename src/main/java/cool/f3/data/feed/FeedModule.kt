/*
 * Provides the shouldRefreshFeed flag, which starts as true. The provider is unscoped, so each
 * injection gets a new holder.
 */
package cool.f3.data.feed

import cool.app.InMemory

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FeedModule {

    @Provides
    @Named("shouldRefreshFeed")
    fun provideFeedFlag(): InMemory<Boolean> = InMemory(true)
}
