/*
 * Gives an AnswerSeenService its API functions and database. injectMembers fetches both from their
 * providers and writes them through the two static setters, API first, then database.
 */
package cool.f3.service;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import javax.inject.Provider;

public final class AnswerSeenServiceMembersInjector implements dagger.MembersInjector<AnswerSeenService> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> databaseProvider;

  public AnswerSeenServiceMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> databaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(AnswerSeenService instance) {
    // A provider is asked again on every injectMembers call; nothing is cached in this injector.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectApiFunctions(AnswerSeenService instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectDatabase(AnswerSeenService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
