/*
 * Injects API functions, the database and answers functions into an existing ReactionsRepo,
 * following Dagger's MembersInjector contract. The Providers are stored by the constructor and
 * queried each time injectMembers runs. Each value is written through a public static setter that
 * ReactionsRepoFactory also uses.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactionsRepoMembersInjector implements MembersInjector<ReactionsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  public ReactionsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<AnswersFunctions> answersFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  @Override
  public void injectMembers(ReactionsRepo instance) {
    // Order is API functions, database, answers functions. A Provider that throws stops the
    // remaining assignments.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectAnswerFunctions(instance, answersFunctionsProvider.get());
  }

  public static void injectApiFunctions(ReactionsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(ReactionsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Takes an AnswersFunctions value and stores it in the repo's answerFunctions field, null
   * included, replacing any earlier value.
   */
  public static void injectAnswerFunctions(ReactionsRepo instance,
      AnswersFunctions answerFunctions) {
    instance.answerFunctions = answerFunctions;
  }
}
