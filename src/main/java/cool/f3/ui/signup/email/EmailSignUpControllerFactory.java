/*
 * Supplies a FragmentNavigator by passing a SignUpNavigationController from its provider to
 * EmailSignUpActivityModule.provideBaseController.
 */
package cool.f3.ui.signup.email;

import cool.f3.ui.common.FragmentNavigator;
import cool.f3.ui.signup.common.SignUpNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailSignUpControllerFactory implements Factory<FragmentNavigator> {
  private final EmailSignUpActivityModule module;

  private final Provider<SignUpNavigationController> presenterProvider;

  public EmailSignUpControllerFactory(EmailSignUpActivityModule module,
      Provider<SignUpNavigationController> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FragmentNavigator get() {
    return proxyProvideController(module, presenterProvider.get());
  }

  /**
   * Fetches nothing itself, because the caller passes the presenter in. Dagger's
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * navigator never reaches consumers.
   */
  public static FragmentNavigator proxyProvideController(EmailSignUpActivityModule instance,
      SignUpNavigationController presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseController(presenter));
  }
}
