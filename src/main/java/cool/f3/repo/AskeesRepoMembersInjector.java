/*
 * Sets the API functions and database fields of an existing AskeesRepo, following Dagger's
 * MembersInjector contract. The Providers are stored at construction and queried in injectMembers.
 * Each value passes through a public static setter that AskeesRepoFactory also uses.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskeesRepoMembersInjector implements MembersInjector<AskeesRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public AskeesRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(AskeesRepo instance) {
    // Both Providers are asked again on every call. The API functions are assigned before the
    // database.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectApiFunctions(AskeesRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(AskeesRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
