package app.auth;

import cool.app.InMemory;
import cool.f3.data.huawei.HuaweiAuthModule;

import i7.d_2;
import dagger.internal.Preconditions;

public final class IdTokenFactory implements d_2<InMemory<String>> {
    private final HuaweiAuthModule module;

    public IdTokenFactory(HuaweiAuthModule module) {
        this.module = module;
    }

    /**
     * Despite the class and method names, the value comes from provideHuaweiAuthState, not the
     * token method.
     */
    public static InMemory<String> provideIdToken(HuaweiAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAuthState());
    }

    @Override
    public InMemory<String> get() {
        return provideIdToken(module);
    }
}
