package app.auth;

import cool.app.FilterRelay;
import cool.f3.data.huawei.HuaweiAuthModule;

import i7.d_2;
import dagger.internal.Preconditions;

/**
 * Each get calls module.provideHuaweiAuthToken again; this factory caches nothing.
 */
public final class AccessTokenFactory implements d_2<FilterRelay<String>> {
    private final HuaweiAuthModule module;

    public AccessTokenFactory(HuaweiAuthModule module) {
        this.module = module;
    }

    public static FilterRelay<String> provideAccessToken(HuaweiAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAuthToken());
    }

    @Override
    public FilterRelay<String> get() {
        return provideAccessToken(module);
    }
}
