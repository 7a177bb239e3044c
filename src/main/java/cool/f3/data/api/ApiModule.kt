/*
 * Builds the Retrofit instance and the F3ApiRestService it creates, both as singletons. Requests
 * go to the named base URL through the OkHttpClient provided by ApiHttpModule. Jackson, using the
 * shared ObjectMapper, converts bodies, and the RxJava 3 adapter lets service methods return Rx
 * types.
 */
package cool.f3.data.api

import com.fasterxml.jackson.databind.ObjectMapper
import cool.f3.api.rest.F3ApiRestService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
class ApiModule {
    @Provides
    @Named("api")
    @Singleton
    fun provideRetrofit(@Named("apiBaseUrl") baseUri: String, client: OkHttpClient, objectMapper: ObjectMapper): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUri)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(@Named("api") retrofit: Retrofit): F3ApiRestService {
        // create returns a dynamic proxy for the interface, and each method call on it becomes an
        // HTTP call through this Retrofit.
        return retrofit
            .create(F3ApiRestService::class.java)
    }
}
