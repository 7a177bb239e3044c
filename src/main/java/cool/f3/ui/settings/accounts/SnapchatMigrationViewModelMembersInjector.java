/*
 * Assigns ApiFunctions and ConnectionsFunctions to a SnapchatMigrationFragmentViewModel.
 * injectMembers resolves both providers on every call. The static setters are also used directly
 * by SnapchatMigrationFragmentViewModelFactory after construction, so the field writes exist in
 * one place.
 */
package cool.f3.ui.settings.accounts;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapchatMigrationViewModelMembersInjector implements MembersInjector<SnapchatMigrationFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  public SnapchatMigrationViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider2,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider2) {
    this.apiFunctionsProvider = apiFunctionsProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
  }

  @Override
  public void injectMembers(SnapchatMigrationFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
  }

  /**
   * Writes the field directly, so apiFunctions has to stay visible to this package; a null
   * argument is stored unchanged.
   */
  public static void injectApiFunctions(SnapchatMigrationFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectConnectionsFunctions(SnapchatMigrationFragmentViewModel instance,
      ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }
}
