/*
 * Supplies the OkHttpClient by calling ApiHttpModule.provideHttpClient with an F3App and a base
 * URL taken from their providers, and passes the result through Preconditions.requireNonNull. Both
 * providers are asked on every get, the app first and then the base URL, because Java evaluates
 * arguments from left to right. The static proxy takes values that are already resolved, for
 * callers that hold them.
 */
package app.di.api;

import cool.app.F3App;
import cool.f3.data.api.ApiHttpModule;

import app.di.Factory;
import app.di.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiHttpModule module;

    private final Provider<F3App> appProvider;

    private final Provider<String> baseUrlProvider;

    public OkHttpClientFactory(ApiHttpModule module, Provider<F3App> appProvider,
                               Provider<String> baseUrlProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public OkHttpClient get() {
        return proxyProvideHttpClient(module, appProvider.get(), baseUrlProvider.get());
    }

    /**
     * Proxies {@link ApiHttpModule#provideHttpClient(F3App, String)}.
     */
    public static OkHttpClient proxyProvideHttpClient(ApiHttpModule instance, F3App app,
                                                     String baseUrl) {
        return Preconditions.requireNonNull(instance.provideHttpClient(app, baseUrl));
    }
}
