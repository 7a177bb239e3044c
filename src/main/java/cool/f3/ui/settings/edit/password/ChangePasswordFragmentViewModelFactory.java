/*
 * Builds a ChangePasswordFragmentViewModel with its no-argument constructor. It then sets the API
 * and error-function fields through the static setters of
 * ChangePasswordFragmentViewModelMembersInjector, taking one get() from each provider.
 */
package cool.f3.ui.settings.edit.password;

import cool.app.F3ErrorFunctions;
import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFragmentViewModelFactory implements Factory<ChangePasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  public ChangePasswordFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  @Override
  public ChangePasswordFragmentViewModel get() {
    // Injection happens after construction, so both dependencies are unset during the constructor
    // and are usable only once get() returns.
    ChangePasswordFragmentViewModel instance = newInstance();
    ChangePasswordFragmentViewModelMembersInjector.injectApiFunction(instance, apiFunctionsProvider.get());
    ChangePasswordFragmentViewModelMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    return instance;
  }

  public static ChangePasswordFragmentViewModel newInstance() {
    return new ChangePasswordFragmentViewModel();
  }
}
