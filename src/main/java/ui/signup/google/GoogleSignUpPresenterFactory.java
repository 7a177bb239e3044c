/*
 * Dagger factory that supplies the sign-up navigation controller. get() fetches the current
 * activity from its provider and passes it to GoogleSignUpActivityModule.provideSignUpController.
 * Preconditions.checkNotNullFromProvides turns a null result from the module into an exception
 * instead of injecting it.
 */
package ui.signup.google;

import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.google.GoogleSignUpActivity;
import cool.f3.ui.signup.google.GoogleSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleSignUpPresenterFactory implements Factory<SignUpNavigationController> {
  private final GoogleSignUpActivityModule module;

  private final Provider<GoogleSignUpActivity> activityProvider;

  public GoogleSignUpPresenterFactory(GoogleSignUpActivityModule module,
      Provider<GoogleSignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SignUpNavigationController provideNavigationController(GoogleSignUpActivityModule activityModule,
      GoogleSignUpActivity activity) {
    return Preconditions.checkNotNullFromProvides(activityModule.provideSignUpController(activity));
  }

  /**
   * Nothing is cached. Each call fetches the activity and calls the module again.
   */
  @Override
  public SignUpNavigationController get() {
    return provideNavigationController(module, activityProvider.get());
  }
}
