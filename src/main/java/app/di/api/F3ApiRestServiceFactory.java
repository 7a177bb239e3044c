/*
 * Supplies F3ApiRestService by handing a Retrofit from the provider to ApiModule.provideApiService
 * and passing the result through Preconditions.requireNonNull.
 */
package app.di.api;

import cool.f3.api.rest.F3ApiRestService;
import cool.f3.data.api.ApiModule;

import app.di.Factory;
import app.di.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class F3ApiRestServiceFactory implements Factory<F3ApiRestService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public F3ApiRestServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public F3ApiRestService get() {
        // The Retrofit provider is asked on every get, so the module is asked for a service each
        // time unless the provider or the module hands back shared objects.
        return proxyProvideApiService(module, retrofitProvider.get());
    }

    /**
     * Proxies {@link ApiModule#provideApiService(Retrofit)}.
     */
    public static F3ApiRestService proxyProvideApiService(ApiModule instance, Retrofit retrofit) {
        return Preconditions.requireNonNull(instance.provideApiService(retrofit));
    }
}
