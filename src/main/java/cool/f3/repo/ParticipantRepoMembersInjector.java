/*
 * Sets the API functions and database fields of an existing ParticipantRepo, following Dagger's
 * MembersInjector contract. Both Providers are held from construction and asked for a value each
 * time injectMembers runs. The values are written through public static setters that
 * ParticipantRepoFactory also calls.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantRepoMembersInjector implements MembersInjector<ParticipantRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public ParticipantRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(ParticipantRepo instance) {
    // API functions are assigned before the database. If the first Provider throws, neither field
    // changes on this call.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectApiFunctions(ParticipantRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(ParticipantRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
