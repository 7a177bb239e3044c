/*
 * Creates a LoginWithEmailFragmentViewModel and fills its two function fields. get() builds a
 * fresh instance through newInstance and then calls the static setters of
 * LoginWithEmailViewModelMembersInjector, so construction and later injection write the same
 * fields the same way.
 */
package cool.f3.ui.login.email;

import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithEmailViewModelFactory implements Factory<LoginWithEmailFragmentViewModel> {
  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  public LoginWithEmailViewModelFactory(Provider<F3Functions> f3FunctionsProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider) {
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
  }

  /**
   * Returns the view model with both fields still unset; only get() hands out a filled instance.
   */
  public static LoginWithEmailFragmentViewModel newInstance() {
    return new LoginWithEmailFragmentViewModel();
  }

  @Override
  public LoginWithEmailFragmentViewModel get() {
    LoginWithEmailFragmentViewModel instance = newInstance();
    LoginWithEmailViewModelMembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    LoginWithEmailViewModelMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    return instance;
  }
}
