/*
 * Supplies the Retrofit instance by resolving the base URL, the OkHttpClient and the ObjectMapper
 * from their providers and passing them to ApiModule.provideRetrofit, with the result going
 * through Preconditions.requireNonNull.
 */
package app.di.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import cool.f3.data.api.ApiModule;

import app.di.Factory;
import app.di.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<String> baseUrlProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<ObjectMapper> mapperProvider;

    public RetrofitFactory(ApiModule module, Provider<String> baseUrlProvider,
                           Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated from left to right, so the base URL is resolved before the
        // client and the mapper; a provider that throws stops the later ones from being called.
        return proxyProvideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), mapperProvider.get());
    }

    /**
     * Static form of get for callers that already hold the three values; it adds nothing beyond
     * the module call and the requireNonNull pass.
     */
    public static Retrofit proxyProvideRetrofit(ApiModule instance, String baseUrl,
                                                OkHttpClient httpClient, ObjectMapper objectMapper) {
        return Preconditions.requireNonNull(instance.provideRetrofit(baseUrl, httpClient, objectMapper));
    }
}
