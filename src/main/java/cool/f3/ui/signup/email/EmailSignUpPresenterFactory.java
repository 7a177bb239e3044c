/*
 * Supplies a SignUpNavigationController by handing the current EmailSignUpActivity from its
 * provider to EmailSignUpActivityModule.provideSignUpController.
 */
package cool.f3.ui.signup.email;

import cool.f3.ui.signup.common.SignUpNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailSignUpPresenterFactory implements Factory<SignUpNavigationController> {
  private final EmailSignUpActivityModule module;

  private final Provider<EmailSignUpActivity> activityProvider;

  public EmailSignUpPresenterFactory(EmailSignUpActivityModule module,
      Provider<EmailSignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpNavigationController get() {
    // The activity is fetched again on every get(), so the controller is built for whichever
    // activity the provider returns at that moment.
    return proxyProvide(module, activityProvider.get());
  }

  public static SignUpNavigationController proxyProvide(EmailSignUpActivityModule instance,
      EmailSignUpActivity activity) {
    // A null result from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpController(activity));
  }
}
