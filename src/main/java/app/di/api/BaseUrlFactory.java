/*
 * Supplies the API base URL by calling ApiHttpModule.provideBaseUrl on every get and passing the
 * result through Preconditions.requireNonNull. The static proxy lets callers do the same without a
 * factory instance.
 */
package app.di.api;

import cool.f3.data.api.ApiHttpModule;

import app.di.Factory;
import app.di.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
    private final ApiHttpModule module;

    public BaseUrlFactory(ApiHttpModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return proxyProvideBaseUrl(module);
    }

    /**
     * Proxies {@link ApiHttpModule#provideBaseUrl()}.
     */
    public static String proxyProvideBaseUrl(ApiHttpModule instance) {
        return Preconditions.requireNonNull(instance.provideBaseUrl());
    }
}
