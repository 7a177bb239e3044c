/*
 * Produces a new AskeesRepo on each get(). It constructs the object, then sets its API functions
 * and database by passing each Provider's value to the static setters of
 * AskeesRepoMembersInjector. Nothing is cached between calls.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskeesRepoFactory implements Factory<AskeesRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public AskeesRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public AskeesRepo get() {
    AskeesRepo instance = newInstance();
    AskeesRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AskeesRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }

  /**
   * Construction only. The two dependency fields are set afterwards in get().
   */
  public static AskeesRepo newInstance() {
    return new AskeesRepo();
  }
}
