package cool.f3.data.picasso

import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import cool.app.F3App
import cool.app.utils.memory10Percent
import cool.app.utils.memory15Percent
import cool.app.utils.memory20Percent
import cool.app.utils.memory5Percent

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

import network.createClientBuilder

import okhttp3.OkHttpClient

/**
 * Dagger module that provides Picasso instances together with the OkHttp clients
 * and LRU memory caches they are built from.
 */
@Module
class PicassoModule {

    @Provides
    @Singleton
    @Named("picasso")
    fun providePicasso(app: F3App,
                       @Named("chatPhotosHttpClient") client: OkHttpClient,
                       @Named("chatPhotosCache") cache: LruCache): Picasso {
        // Each Picasso gets its own downloader and memory cache, so evictions in one image
        // category never push out bitmaps held by another category's cache.
        return Picasso.Builder(app)
            .downloader(OkHttp3Downloader(client))
            .memoryCache(cache)
            .build()
    }

    @Provides
    @Singleton
    @Named("picassoForAvatars")
    fun providePicassoSecondary(app: F3App,
                                    @Named("avatarsHttpClient") client: OkHttpClient,
                                    @Named("avatarsCache") cache: LruCache): Picasso {
        return Picasso.Builder(app)
            .downloader(OkHttp3Downloader(client))
            .memoryCache(cache)
            .build()
    }

    /**
     * Background images get the smallest disk budget below (30L * 1024 * 1024 = 31,457,280 bytes)
     * and a memory cache from memory5Percent().
     */
    @Provides
    @Singleton
    @Named("picassoForBackgroundImages")
    fun providePicassoTertiary(app: F3App,
                                 @Named("imageBackgroundsHttpClient") client: OkHttpClient,
                                 @Named("imageBackgroundsCache") cache: LruCache): Picasso {
        return Picasso.Builder(app)
            .downloader(OkHttp3Downloader(client))
            .memoryCache(cache)
            .build()
    }

    /**
     * Photos get the largest budgets here: a 300 MiB disk size and the memory20Percent() cache.
     */
    @Provides
    @Singleton
    @Named("picassoForPhotos")
    fun providePicassoQuaternary(app: F3App,
                                   @Named("photosHttpClient") client: OkHttpClient,
                                   @Named("photosCache") cache: LruCache): Picasso {
        return Picasso.Builder(app)
            .downloader(OkHttp3Downloader(client))
            .memoryCache(cache)
            .build()
    }

    /**
     * Profile photos sit between avatars and photos: a 150 MiB disk size and the memory15Percent()
     * cache.
     */
    @Provides
    @Singleton
    @Named("picassoForProfilePhotos")
    fun providePicassoQuinary(app: F3App,
                                  @Named("profilePhotosHttpClient") client: OkHttpClient,
                                  @Named("profilePhotosCache") cache: LruCache): Picasso {
        return Picasso.Builder(app)
            .downloader(OkHttp3Downloader(client))
            .memoryCache(cache)
            .build()
    }

    /**
     * As a singleton, one client exists per component, so every avatar load through this client
     * shares one instance.
     */
    @Provides
    @Singleton
    @Named("avatarsHttpClient")
    fun provideAvatarsHttpClient(app: F3App): OkHttpClient {
        // The string and byte count go to createClientBuilder; 50L * 1024 * 1024 works out to
        // 52,428,800 bytes, computed in Long arithmetic.
        return createClientBuilder(app,
            "http_avatars",
            50L * 1024 * 1024)
            .build()
    }

    @Singleton
    @Provides
    @Named("chatPhotosHttpClient")
    fun provideChatPhotosHttpClient(app: F3App): OkHttpClient {
        // 200L * 1024 * 1024 = 209,715,200 bytes; each client passes its own distinct name string
        // alongside its size.
        return createClientBuilder(app,
            "http_chat_photos",
            200L * 1024 * 1024)
            .build()
    }

    @Singleton
    @Provides
    @Named("imageBackgroundsHttpClient")
    fun provideImageBackgroundsHttpClient(app: F3App): OkHttpClient {
        return createClientBuilder(app,
            "http_image_backgrounds",
            30L * 1024 * 1024)
            .build()
    }

    @Provides
    @Singleton
    @Named("photosHttpClient")
    fun providePhotosHttpClient(app: F3App): OkHttpClient {
        // 300L * 1024 * 1024 = 314,572,800 bytes, the largest size passed in this module.
        return createClientBuilder(app,
            "http_photos",
            300L * 1024 * 1024)
            .build()
    }

    @Singleton
    @Provides
    @Named("profilePhotosHttpClient")
    fun provideProfilePhotosHttpClient(app: F3App): OkHttpClient {
        return createClientBuilder(app,
            "http_profile_photos",
            150L * 1024 * 1024)
            .build()
    }

    /**
     * Picasso's LruCache takes its maximum size from the helper result, so the five caches are
     * sized by helpers named 10, 5, 5, 20 and 15 percent.
     */
    @Provides
    @Singleton
    @Named("chatPhotosCache")
    fun provideLruCache(): LruCache {
        return LruCache(memory10Percent())
    }

    /**
     * Avatars and background images use the same helper but still get two separate cache objects.
     */
    @Provides
    @Singleton
    @Named("avatarsCache")
    fun provideLruCacheSecondary(): LruCache {
        return LruCache(memory5Percent())
    }

    @Provides
    @Singleton
    @Named("imageBackgroundsCache")
    fun provideLruCacheTertiary(): LruCache {
        return LruCache(memory5Percent())
    }

    /**
     * The photos cache uses the largest helper, memory20Percent(), matching the largest disk size
     * of its client.
     */
    @Provides
    @Singleton
    @Named("photosCache")
    fun provideLruCacheQuaternary(): LruCache {
        return LruCache(memory20Percent())
    }

    /**
     * The profile-photos cache is the last binding; it is consumed only by the
     * "picassoForProfilePhotos" provider above.
     */
    @Provides
    @Singleton
    @Named("profilePhotosCache")
    fun provideLruCacheQuinary(): LruCache {
        return LruCache(memory15Percent())
    }
}
