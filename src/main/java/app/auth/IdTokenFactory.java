/*
 * Supplies the in-memory string holder returned by HuaweiAuthModule.provideHuaweiAuthState for
 * injection; get() delegates to the static provideIdToken, which rejects a null result.
 */
package app.auth;

import cool.app.InMemory;
import cool.f3.data.huawei.HuaweiAuthModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdTokenFactory implements Factory<InMemory<String>> {
    private final HuaweiAuthModule module;

    public IdTokenFactory(HuaweiAuthModule module) {
        this.module = module;
    }

    public static InMemory<String> provideIdToken(HuaweiAuthModule instance) {
        // The module is asked again on every call, so whether callers share one holder depends on
        // the module.
        return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAuthState());
    }

    @Override
    public InMemory<String> get() {
        return provideIdToken(module);
    }
}
