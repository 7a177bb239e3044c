/*
 * Injects four dependencies into an existing AnswersRepo, following Dagger's MembersInjector
 * contract: answers functions, API functions, the database and a server time provider. The
 * constructor stores one Provider per dependency without calling any of them. injectMembers later
 * draws one value from each and routes it through a public static setter that writes the field
 * directly. AnswersRepoFactory uses the same setters.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswersRepoMembersInjector implements MembersInjector<AnswersRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  public AnswersRepoMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<ServerTimeProvider> timeProviderProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(AnswersRepo instance) {
    // Order is answers functions, API functions, database, time provider. A throwing Provider
    // stops the sequence, leaving later fields untouched.
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static void injectAnswersFunctions(AnswersRepo instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectApiFunctions(AnswersRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(AnswersRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Assigns exactly what is passed, including null. A later call replaces the previous time
   * provider.
   */
  public static void injectTimeProvider(AnswersRepo instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
