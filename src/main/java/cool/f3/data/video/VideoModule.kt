/*
 * Wires the Media3 video playback stack. A dedicated OkHttp client feeds an OkHttpDataSource
 * factory, a CacheDataSource factory wraps that with a disk cache under the app's cache folder,
 * and ProgressiveMediaSource is built on top. Every provider is a singleton, so all players share
 * one cache and one client. The module also provides a shared default filter preset.
 */
package cool.f3.data.video

import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import cool.app.F3App
import cool.app.InMemory
import cool.app.opengl.filters.FilterPreset
import network.createClientBuilder
import java.io.File
import javax.inject.Singleton
import javax.inject.Named
import dagger.Module
import dagger.Provides
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Protocol

@Module
class VideoModule {
    @Provides
    @Singleton
    @Named("videoCacheFile")
    fun provideVideoCacheFile(app: F3App): File = File(app.cacheDir, "video")

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        okHttpDataSourceFactory: OkHttpDataSource.Factory,
        @Named("videoCacheFile") cacheFile: File
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory().apply {
            // Media3 rejects a second SimpleCache on the same folder, and the singleton scope
            // keeps this to one instance. The evictor drops least recently used data once the
            // cache passes 300 MiB, which is 314,572,800 bytes.
            val cache = SimpleCache(
                cacheFile,
                LeastRecentlyUsedCacheEvictor(300L * 1024L * 1024L),
                null,
                null,
                false,
                false
            )
            setCache(cache)
            setUpstreamDataSourceFactory(okHttpDataSourceFactory)
        }
    }

    @Provides
    @Singleton
    fun provideMediaSourceFactory(cacheDataSourceFactory: CacheDataSource.Factory): ProgressiveMediaSource.Factory {
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideOkHttpDataSourceFactory(
        @Named("videoHttpClient") client: OkHttpClient
    ): OkHttpDataSource.Factory {
        return OkHttpDataSource.Factory(client).apply {
            val defaultCacheControl = CacheControl.Builder().build()
            setUserAgent("ua")
            setCacheControl(defaultCacheControl)
        }
    }

    @Provides
    @Singleton
    fun provideDefaultFilter(): InMemory<FilterPreset> = InMemory(FilterPreset.DEFAULT)
    
    @Provides
    @Singleton
    @Named("videoHttpClient")
    fun provideVideoHttpClient(app: F3App): OkHttpClient =
        createClientBuilder(app, "http_video", 300L * 1024L * 1024L).apply {
            // Listing only HTTP/1.1 keeps this client from negotiating HTTP/2 for video requests.
            protocols(listOf(Protocol.HTTP_1_1))
        }.build()
}
