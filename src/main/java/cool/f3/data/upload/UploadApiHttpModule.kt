/*
 * Builds the one HTTP client used for uploads and the base address that the upload modules share.
 * Every request through the client is stamped with a user agent and a platform header, and
 * connections to the upload host are pinned to one key hash. Timeouts are set longer than usual,
 * with writing allowed the most time.
 */
package cool.f3.data.upload

import cool.app.F3App

import cool.f3.utils.network.userAgent

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import network.createClientBuilder

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Module
class UploadApiHttpModule {
    @Provides
    @Singleton
    @Named("upload")
    fun provideOkHttpClient(app: F3App, @Named("appVersionName") appVersionName: String): OkHttpClient {
        // The size argument works out to 52,428,800 (50 × 1024 × 1024).
        val builder = createClientBuilder(app, "http", 50L * 1024 * 1024)

        // The header text is built once here and captured by the interceptor, not rebuilt for each
        // request.
        val userAgentHeader = userAgent(appVersionName)
        // An application interceptor runs before any network work, so each call made with this
        // client gets these headers.
        builder.interceptors().add(Interceptor { chain -> addUserAgentHeader(userAgentHeader, chain) })

        // OkHttp checks pins only for hosts it lists, so this host fails to connect unless its
        // chain has the pinned hash, while other hosts go unchecked.
        val pinning = CertificatePinner.Builder()
                .add("upload.service.example", "sha256/vDvZB7eUzV8AIM6iuvVniF/FXLkBs0MYs3rT6SO9Be8=")
                .build()
        builder.certificatePinner(pinning)

        // Two minutes for writing against one for reading leaves large request bodies more time to
        // send.
        builder.writeTimeout(2, TimeUnit.MINUTES)
        builder.readTimeout(1, TimeUnit.MINUTES)

        return builder.build()
    }

    @Provides
    @Singleton
    @Named("uploadBaseUri")
    // A run or a test points the uploads at another server through this system property.
    fun provideUploadBaseUri() = System.getProperty("f3.upload.baseUrl") ?: "https://upload.service.example"

    private fun addUserAgentHeader(userAgentHeader: String, chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any value already set for that name instead of adding a second one,
        // and the method and body are carried over as they were.
        val newRequest = request.newBuilder()
                .header("User-Agent", userAgentHeader)
                .header("X-Platform-Services", "GMS")
                .method(request.method, request.body)
                .build()
        return chain.proceed(newRequest)
    }
}
