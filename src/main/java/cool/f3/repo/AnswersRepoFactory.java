/*
 * Creates a fully wired AnswersRepo on every get(). The sequence is: a bare object from
 * newInstance, then four dependencies (answers functions, API functions, database, server time
 * provider), each taken from its Provider. Each value is passed to a static setter of
 * AnswersRepoMembersInjector. No instance is kept between calls.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswersRepoFactory implements Factory<AnswersRepo> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  public AnswersRepoFactory(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<ServerTimeProvider> timeProviderProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public AnswersRepo get() {
    AnswersRepo instance = newInstance();
    AnswersRepoMembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
    AnswersRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswersRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    // The server time provider is set last. If any earlier Provider throws, get() exits before
    // this line and no repo is returned.
    AnswersRepoMembersInjector.injectTimeProvider(instance, timeProviderProvider.get());
    return instance;
  }

  /**
   * This returns a repo with none of the four fields set by this class. get() fills them right
   * after this call.
   */
  public static AnswersRepo newInstance() {
    return new AnswersRepo();
  }
}
