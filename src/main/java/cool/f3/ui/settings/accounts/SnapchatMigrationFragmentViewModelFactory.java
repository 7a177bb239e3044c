/*
 * Creates SnapchatMigrationFragmentViewModel instances. get() builds one through
 * newViewModelInstance and then sets apiFunctions and connectionsFunctions with
 * SnapchatMigrationViewModelMembersInjector's static setters. Every get() yields a fresh view
 * model.
 */
package cool.f3.ui.settings.accounts;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapchatMigrationFragmentViewModelFactory implements Factory<SnapchatMigrationFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  public SnapchatMigrationFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider2,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider2) {
    this.apiFunctionsProvider = apiFunctionsProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
  }

  @Override
  public SnapchatMigrationFragmentViewModel get() {
    // Construction comes first, so anything the view model's constructor does runs before
    // apiFunctions and connectionsFunctions are assigned on the next two lines.
    SnapchatMigrationFragmentViewModel instance = newViewModelInstance();
    SnapchatMigrationViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    SnapchatMigrationViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    return instance;
  }

  public static SnapchatMigrationFragmentViewModel newViewModelInstance() {
    return new SnapchatMigrationFragmentViewModel();
  }
}
