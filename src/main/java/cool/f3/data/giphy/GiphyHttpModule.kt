/*
 * Provides the OkHttpClient for Giphy requests, with its own disk cache under "http_giphy" and a
 * 30 second read timeout.
 */
package cool.f3.data.giphy

import cool.app.F3App
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.inject.Named
import network.createClientBuilder
import okhttp3.OkHttpClient

@Module
class GiphyHttpModule {

    /**
     * Injection points must ask for the name "giphyHttpClient" to get this client rather than
     * another OkHttpClient.
     */
    @Provides
    @Singleton
    @Named("giphyHttpClient")
    fun provideHttpClient(app: F3App): OkHttpClient {
        // 300 MB disk cache
        return createClientBuilder(app, cacheLocation = "http_giphy", maxSize = 314572800L)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
