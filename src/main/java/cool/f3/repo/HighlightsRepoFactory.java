/*
 * Builds a HighlightsRepo by constructing it empty and then setting answers helpers, an API facade
 * and the database through the static setters on HighlightsRepoMembersInjector. The providers are
 * queried only inside get(), once each, so every call returns a separate repo.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsRepoFactory implements Factory<HighlightsRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public HighlightsRepoFactory(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public HighlightsRepo get() {
    // Fields are set only after the constructor returns, so the constructor sees them as null.
    HighlightsRepo instance = newInstance();
    HighlightsRepoMembersInjector.setAnswersFunctions(instance, answersFunctionsProvider.get());
    HighlightsRepoMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    HighlightsRepoMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }

  /**
   * Returns a repo with none of its three dependencies set.
   */
  public static HighlightsRepo newInstance() {
    return new HighlightsRepo();
  }
}
