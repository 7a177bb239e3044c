package cool.f3.data.feed

import cool.app.InMemory

import dagger.Module
import dagger.Provides

@Module
class FeedModule {

    /**
     * Unscoped, so each injection gets a fresh holder starting at true, and changes to one aren't
     * seen by others.
     */
    @Provides
    fun provideFeedFlag(): InMemory<Boolean> = InMemory(true)
}
