/*
 * Supplies the in-memory string holder returned by HuaweiAuthModule.provideHuaweiAuthToken for
 * injection; get() and the static provideAccessToken go through the same null check.
 */
package app.auth;

import cool.app.InMemory;
import cool.f3.data.huawei.HuaweiAuthModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessTokenFactory implements Factory<InMemory<String>> {
    private final HuaweiAuthModule module;

    public AccessTokenFactory(HuaweiAuthModule module) {
        this.module = module;
    }

    public static InMemory<String> provideAccessToken(HuaweiAuthModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
        // caller receives a null holder.
        return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAuthToken());
    }

    @Override
    public InMemory<String> get() {
        return provideAccessToken(module);
    }
}
