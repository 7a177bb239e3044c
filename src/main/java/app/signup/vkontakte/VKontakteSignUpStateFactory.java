/*
 * Builds the InMemory<SocialSignUpInfo> holder by passing the InMemory<String> from
 * dependencyProvider to the module's provideRegisterInfo. get() resolves that string holder on
 * every call and delegates to the static provideState, which can also be called directly.
 */
package app.signup.vkontakte;

import cool.app.InMemory;
import cool.f3.ui.signup.common.SocialSignUpInfo;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VKontakteSignUpStateFactory implements Factory<InMemory<SocialSignUpInfo>> {
    private final VKontakteSignUpActivityModule module;

    private final Provider<InMemory<String>> dependencyProvider;

    public VKontakteSignUpStateFactory(VKontakteSignUpActivityModule module,
            Provider<InMemory<String>> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static InMemory<SocialSignUpInfo> provideState(VKontakteSignUpActivityModule instance,
            InMemory<String> dependency) {
        // A null result from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRegisterInfo(dependency));
    }

    @Override
    public InMemory<SocialSignUpInfo> get() {
        return provideState(module, dependencyProvider.get());
    }
}
