/*
 * Supplies one shared Twitter auth client and two in-memory holders, kept apart only by their
 * names, for the OAuth token and secret.
 */
package cool.f3.data.twitter

import com.twitter.sdk.android.core.identity.TwitterAuthClient

import cool.app.InMemory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

@Module
class TwitterModule {

    @Provides
    @Singleton
    fun provideTwitterAuthClient(): TwitterAuthClient {
        return TwitterAuthClient()
    }

    /**
     * Each holder is a singleton, so a value set through one injection site is read back by every
     * other class asking for the same name.
     */
    @Provides
    @Singleton
    @Named("twitterOAuthToken")
    fun provideTwitterToken() = InMemory("")

    @Provides
    @Singleton
    @Named("twitterOAuthSecret")
    fun provideTwitterSecret() = InMemory("")
}
