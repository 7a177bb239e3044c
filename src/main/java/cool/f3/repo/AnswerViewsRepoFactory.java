/*
 * Builds a ready AnswerViewsRepo each time get() is called. It creates a new object through
 * newInstance, fetches each of the three Providers, and hands each value to the matching static
 * setter of AnswerViewsRepoMembersInjector. Nothing is cached here, so two get() calls return two
 * distinct repos.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerViewsRepoFactory implements Factory<AnswerViewsRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public AnswerViewsRepoFactory(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public AnswerViewsRepo get() {
    AnswerViewsRepo instance = newInstance();
    AnswerViewsRepoMembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
    AnswerViewsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerViewsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }

  /**
   * This only constructs the repo. The dependency fields are filled by the inject calls in get(),
   * so a caller that uses this method directly has to inject them itself.
   */
  public static AnswerViewsRepo newInstance() {
    return new AnswerViewsRepo();
  }
}
