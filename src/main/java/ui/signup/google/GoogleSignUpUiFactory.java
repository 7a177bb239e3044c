/*
 * Dagger factory for the FragmentNavigator. get() resolves a SignUpNavigationController from its
 * provider and passes it to GoogleSignUpActivityModule.provideFragmentNavigator. So building a
 * navigator first obtains the controller, which GoogleSignUpPresenterFactory can supply from the
 * activity.
 */
package ui.signup.google;

import cool.f3.ui.common.FragmentNavigator;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.google.GoogleSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleSignUpUiFactory implements Factory<FragmentNavigator> {
  private final GoogleSignUpActivityModule module;

  private final Provider<SignUpNavigationController> navigationControllerProvider;

  public GoogleSignUpUiFactory(GoogleSignUpActivityModule module,
      Provider<SignUpNavigationController> navigationControllerProvider) {
    this.module = module;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * A null from the module raises an exception here, so it never reaches the injection site.
   */
  public static FragmentNavigator provideFragmentNavigator(GoogleSignUpActivityModule activityModule,
      SignUpNavigationController presenter) {
    return Preconditions.checkNotNullFromProvides(activityModule.provideFragmentNavigator(presenter));
  }

  @Override
  public FragmentNavigator get() {
    return provideFragmentNavigator(module, navigationControllerProvider.get());
  }
}
