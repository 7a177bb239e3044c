/*
 * Wires the upload endpoints: a Retrofit instance built on the named upload client, the REST
 * service created from it, and a tus client for resumable uploads. Retrofit and tus both read the
 * shared upload base address, so one override of that address moves both. Jackson parses the
 * responses, and calls can return RxJava 3 types.
 */
package cool.f3.data.upload

import android.content.SharedPreferences

import com.fasterxml.jackson.databind.ObjectMapper

import cool.f3.upload.api.rest.F3UploadApiRestService

import dagger.Module
import dagger.Provides

import io.tus.java.client.TusClient

import java.net.URL

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import tus.TusPreferencesStore

@Module
class UploadApiModule {
    @Provides
    @Named("upload")
    @Singleton
    fun provideRetrofit(@Named("uploadBaseUri") baseUri: String, @Named("upload") client: OkHttpClient, objectMapper: ObjectMapper): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUri)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .build()
    }

    @Provides
    @Singleton
    fun provideUploadApiRestService(@Named("upload") retrofit: Retrofit) = retrofit.create(F3UploadApiRestService::class.java)

    @Provides
    @Singleton
    fun provideTusClient(@Named("uploadBaseUri") uploadApiBaseUri: String, @Named("tus") sharedPreferences: SharedPreferences): TusClient {
        val tusClient = TusClient()
        // Resume state lives in a store over the preferences named tus, which the client consults
        // to find earlier uploads again.
        tusClient.enableResuming(TusPreferencesStore(sharedPreferences))
        tusClient.uploadCreationURL = URL("$uploadApiBaseUri/v1/upload")

        return tusClient
    }
}
