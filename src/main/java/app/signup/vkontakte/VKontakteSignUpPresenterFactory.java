/*
 * Builds a FragmentNavigator by passing the SignUpNavigationController from dependencyProvider to
 * the module's provideFragmentNavigator. get() resolves that controller on every call and
 * delegates to the static providePresenter, which can also be called directly when a controller is
 * already at hand.
 */
package app.signup.vkontakte;

import cool.f3.ui.common.FragmentNavigator;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VKontakteSignUpPresenterFactory implements Factory<FragmentNavigator> {
    private final VKontakteSignUpActivityModule module;

    private final Provider<SignUpNavigationController> dependencyProvider;

    public VKontakteSignUpPresenterFactory(VKontakteSignUpActivityModule module,
            Provider<SignUpNavigationController> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static FragmentNavigator providePresenter(VKontakteSignUpActivityModule instance,
            SignUpNavigationController dependency) {
        // A null result from the module raises a NullPointerException here instead of reaching an
        // injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigator(dependency));
    }

    @Override
    public FragmentNavigator get() {
        return providePresenter(module, dependencyProvider.get());
    }
}
