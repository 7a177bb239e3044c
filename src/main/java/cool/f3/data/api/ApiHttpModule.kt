/*
 * A Dagger module that supplies the API base URL and a single shared OkHttpClient, which
 * ApiModule's Retrofit uses for its calls. The client comes from createClientBuilder with a disk
 * cache. It then gains an interceptor that sets identifying headers on each request, a certificate
 * pin for the API host and fifteen-second timeouts. The interceptor also reports to App Center
 * Analytics any request whose forwarding throws, then rethrows so callers still see the failure.
 */
package cool.f3.data.api

import com.microsoft.appcenter.analytics.Analytics
import cool.app.F3App
import cool.f3.utils.network.userAgent
import dagger.Module
import dagger.Provides
import network.createClientBuilder
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
class ApiHttpModule {
    @Provides
    @Singleton
    @Named("apiBaseUrl")
    fun provideBaseUrl(): String {
        // A run or a test points the app at another server through this system property.
        return System.getProperty("f3.api.baseUrl") ?: "https://api.service.example"
    }

    @Provides
    @Singleton
    fun provideHttpClient(app: F3App, @Named("appVersionName") appVersionName: String): OkHttpClient {
        // 50 MiB disk cache
        val builder = createClientBuilder(app, "http", 52428800L)
        val userAgentHeader = userAgent(appVersionName)

        builder.interceptors().add(Interceptor { chain ->
            chain.userAgentIntercept(userAgentHeader)
        })
        // Connections to that host fail unless its certificate chain holds a key matching this
        // pin; other hosts are not pinned.
        builder.certificatePinner(
            CertificatePinner.Builder()
                .add("api.service.example", "sha256/vDvZB7eUzV8AIM6iuvVniF/FXLkBs0MYs3rT6SO9Be8=")
                .build()
        )
        builder.apply {
            writeTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
            connectTimeout(15L, TimeUnit.SECONDS)
        }
        return builder.build()
    }

    private fun Interceptor.Chain.userAgentIntercept(userAgentHeader: String): Response {
        val original = request()
        return try {
            // header replaces any existing value of the same name rather than adding a second one.
            val requestBuilder = original.newBuilder()
                .header("User-Agent", userAgentHeader)
                .header("X-Platform-Services", "GMS")
                .method(original.method, original.body)
            val request = requestBuilder.build()
            proceed(request)
        } catch (e: Throwable) {
            // Only the encoded path and query are recorded, not headers or body; rethrowing keeps
            // the interceptor from swallowing the error.
            Analytics.trackEvent("request error", mapOf("path" to original.url.encodedPath, "query" to original.url.query))
            throw e
        }
    }
}
