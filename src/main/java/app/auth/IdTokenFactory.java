package app.auth;

import cool.app.FilterRelay;
import cool.f3.data.huawei.HuaweiAuthModule;

import i7.d_2;
import dagger.internal.Preconditions;

public final class IdTokenFactory implements d_2<FilterRelay<String>> {
    private final HuaweiAuthModule module;

    public IdTokenFactory(HuaweiAuthModule module) {
        this.module = module;
    }

    /**
     * Despite the class and method names, the value comes from provideHuaweiAuthState, not the
     * token method.
     */
    public static FilterRelay<String> provideIdToken(HuaweiAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAuthState());
    }

    @Override
    public FilterRelay<String> get() {
        return provideIdToken(module);
    }
}
