/*
 * Provides one app-wide GIF memory cache, a GiphyGifCache exposed as a BoundedLruCache.
 */
package cool.f3.data.giphy

import cool.f3.data.giphy.cache.BoundedLruCache
import cool.f3.data.giphy.cache.GiphyGifCache
import cool.app.utils.memory10Percent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pl.droidsonroids.gif.GifDrawable

@Module
class GiphyModule {

    @Singleton
    @Provides
    fun provideGifCache(): BoundedLruCache<String, GifDrawable> {
        // This value becomes maxSize, which put compares with the running byte total; getMaxSize
        // in GiphyGifCache is a separate memory check.
        return GiphyGifCache(memoryCacheSize = memory10Percent().toLong())
    }
}
