/*
 * Fills the three dependency fields of an already built AnswerLikesRepo, following Dagger's
 * MembersInjector contract. The constructor keeps one Provider per dependency. injectMembers pulls
 * a value from each Provider and passes it to the matching static setter, which writes the repo's
 * field directly. The setters are public and static, so other code can set a single field without
 * holding any Providers.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerLikesRepoMembersInjector implements MembersInjector<AnswerLikesRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public AnswerLikesRepoMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(AnswerLikesRepo instance) {
    // Values are fetched in this order: answers functions, then API functions, then the database.
    // If a Provider throws, the fields assigned before it stay set, and the remaining fields keep
    // whatever they held before.
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectAnswersFunctions(AnswerLikesRepo instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectApiFunctions(AnswerLikesRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(AnswerLikesRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
