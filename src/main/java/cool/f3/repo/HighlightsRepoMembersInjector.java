/*
 * Sets three fields on an existing HighlightsRepo: answers helpers, an API facade and the
 * database. injectMembers pulls one value from each provider and passes it to the matching static
 * setter, and the factory uses those same setters after it constructs the repo. The setters assign
 * the fields directly, so those fields must stay non-private and non-final.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighlightsRepoMembersInjector implements MembersInjector<HighlightsRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public HighlightsRepoMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(HighlightsRepo instance) {
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
  }

  /**
   * No null check is made, so whatever is passed, null included, replaces the current value.
   */
  public static void setAnswersFunctions(HighlightsRepo instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void setApiFunctions(HighlightsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(HighlightsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
