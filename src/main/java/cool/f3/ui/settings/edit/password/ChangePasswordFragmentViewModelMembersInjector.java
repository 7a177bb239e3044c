/*
 * Sets the API and error-function fields of a ChangePasswordFragmentViewModel. injectMembers reads
 * each provider once and passes the values to two static setters. The view-model factory calls the
 * same setters right after construction.
 */
package cool.f3.ui.settings.edit.password;

import cool.app.F3ErrorFunctions;
import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragmentViewModelMembersInjector implements MembersInjector<ChangePasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  public ChangePasswordFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragmentViewModel instance) {
    injectApiFunction(instance, apiFunctionsProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
  }

  /**
   * Both the setter and the field use the singular name apiFunction, so callers must use this
   * exact spelling rather than apiFunctions.
   */
  public static void injectApiFunction(ChangePasswordFragmentViewModel instance,
      ApiFunctions apiFunction) {
    instance.apiFunction = apiFunction;
  }

  public static void injectErrorFunctions(ChangePasswordFragmentViewModel instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }
}
