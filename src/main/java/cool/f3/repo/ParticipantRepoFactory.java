/*
 * Builds a new ParticipantRepo on every get(). It sets the repo's API functions and database by
 * passing each Provider's value to the static setters of ParticipantRepoMembersInjector. No object
 * is cached.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantRepoFactory implements Factory<ParticipantRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public ParticipantRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public ParticipantRepo get() {
    ParticipantRepo instance = newInstance();
    ParticipantRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ParticipantRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }

  /**
   * Construction only. get() sets both dependency fields afterwards.
   */
  public static ParticipantRepo newInstance() {
    return new ParticipantRepo();
  }
}
