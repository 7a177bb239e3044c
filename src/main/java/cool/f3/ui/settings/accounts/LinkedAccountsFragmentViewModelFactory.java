/*
 * Builds LinkedAccountsFragmentViewModel instances. get() creates one through the no-argument
 * constructor and then fills apiFunctions and connectionsFunctions through
 * LinkedAccountsFragmentViewModelMembersInjector's static setters, so both paths write the fields
 * the same way.
 */
package cool.f3.ui.settings.accounts;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkedAccountsFragmentViewModelFactory implements Factory<LinkedAccountsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  public LinkedAccountsFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider2,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider2) {
    this.apiFunctionsProvider = apiFunctionsProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
  }

  @Override
  public LinkedAccountsFragmentViewModel get() {
    // Each call yields a new view model and a fresh get() on both providers; anything the
    // constructor runs happens before these two fields are assigned.
    LinkedAccountsFragmentViewModel instance = newViewModelInstance();
    LinkedAccountsFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    LinkedAccountsFragmentViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    return instance;
  }

  public static LinkedAccountsFragmentViewModel newViewModelInstance() {
    return new LinkedAccountsFragmentViewModel();
  }
}
