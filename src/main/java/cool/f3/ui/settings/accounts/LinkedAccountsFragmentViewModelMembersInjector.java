/*
 * Assigns ApiFunctions and ConnectionsFunctions to a LinkedAccountsFragmentViewModel.
 * injectMembers resolves both providers on every call. The two static setters are also called
 * directly by LinkedAccountsFragmentViewModelFactory after it constructs the view model, so the
 * field writes live in one place.
 */
package cool.f3.ui.settings.accounts;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedAccountsFragmentViewModelMembersInjector implements MembersInjector<LinkedAccountsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  public LinkedAccountsFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider2,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider2) {
    this.apiFunctionsProvider = apiFunctionsProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
  }

  @Override
  public void injectMembers(LinkedAccountsFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
  }

  /**
   * Writes the field directly, so apiFunctions has to stay visible to this package; a null
   * argument is stored unchanged.
   */
  public static void injectApiFunctions(LinkedAccountsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectConnectionsFunctions(LinkedAccountsFragmentViewModel instance,
      ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }
}
