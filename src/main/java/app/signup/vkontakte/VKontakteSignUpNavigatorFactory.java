/*
 * Builds the SignUpNavigationController for a VKontakteSignUpActivity by passing the activity from
 * dependencyProvider to the module's provideSignUpController. get() fetches the activity on every
 * call and delegates to the static provideNavigator, which can also be called directly when the
 * activity is already at hand.
 */
package app.signup.vkontakte;

import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VKontakteSignUpNavigatorFactory implements Factory<SignUpNavigationController> {
    private final VKontakteSignUpActivityModule module;

    private final Provider<VKontakteSignUpActivity> dependencyProvider;

    public VKontakteSignUpNavigatorFactory(VKontakteSignUpActivityModule module,
            Provider<VKontakteSignUpActivity> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static SignUpNavigationController provideNavigator(VKontakteSignUpActivityModule instance,
            VKontakteSignUpActivity dependency) {
        // A null result from the module raises a NullPointerException here instead of reaching an
        // injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideSignUpController(dependency));
    }

    @Override
    public SignUpNavigationController get() {
        return provideNavigator(module, dependencyProvider.get());
    }
}
