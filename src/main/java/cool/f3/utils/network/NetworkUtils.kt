/*
 * Builds a User-Agent string and wraps an OkHttp GET download into a file as a Single. Each
 * subscription builds and enqueues a new request, and DownloadCallback delivers the result.
 */
package cool.f3.utils.network

import android.os.Build
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

fun userAgent(appVersionName: String): String {
    // Joins the app version, the device maker and model, and the Android SDK level, separated by
    // semicolons.
    return "F3-Android/$appVersionName;${Build.MANUFACTURER}/${Build.MODEL};OS/${Build.VERSION.SDK_INT}"
}

fun download(url: String, toFile: File, okHttpClient: OkHttpClient): Single<File> {
    return Single.create { emitter ->
        enqueueDownload(url, okHttpClient, toFile, emitter)
    }
}

private fun enqueueDownload(url: String, okHttpClient: OkHttpClient, toFile: File, emitter: SingleEmitter<File>) {
    val request = Request.Builder()
        .url(url)
        .build()
    okHttpClient.newCall(request).enqueue(DownloadCallback(emitter, toFile))
}
