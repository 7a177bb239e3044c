/*
 * Returns an OkHttp client builder with a disk cache in the folder cacheLocation under the app's
 * cache directory, capped at maxSize bytes.
 */
package network

import android.app.Application

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

fun createClientBuilder(app: Application, cacheLocation: String, maxSize: Long): OkHttpClient.Builder {
    val httpCacheDirectory = File(app.cacheDir, cacheLocation)
    val cache = Cache(httpCacheDirectory, maxSize)
    return okhttp3.OkHttpClient.Builder()
            .cache(cache)
}
