/*
 * Sets the answers functions, API functions and database fields on an existing AnswerViewsRepo,
 * following Dagger's MembersInjector contract. Each Provider is held from construction and queried
 * only when injectMembers runs. Each value then goes through a public static setter that assigns
 * the field directly. AnswerViewsRepoFactory calls those same setters, so both construction paths
 * fill the fields the same way.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerViewsRepoMembersInjector implements MembersInjector<AnswerViewsRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public AnswerViewsRepoMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(AnswerViewsRepo instance) {
    // Each call asks every Provider again, so injecting one repo twice overwrites all three
    // fields. If a Provider throws midway, the earlier assignments stay in place.
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectAnswersFunctions(AnswerViewsRepo instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectApiFunctions(AnswerViewsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(AnswerViewsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
