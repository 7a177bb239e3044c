/*
 * Builds a new ReactionsRepo on every get(). It creates the object, then passes API functions, the
 * database and answers functions from their Providers to the static setters of
 * ReactionsRepoMembersInjector. No instance is kept between calls.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsRepoFactory implements Factory<ReactionsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  public ReactionsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<AnswersFunctions> answersFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  @Override
  public ReactionsRepo get() {
    ReactionsRepo instance = newInstance();
    ReactionsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ReactionsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    // The answers functions are set through injectAnswerFunctions, which writes the repo's
    // answerFunctions field.
    ReactionsRepoMembersInjector.injectAnswerFunctions(instance, answersFunctionsProvider.get());
    return instance;
  }

  /**
   * Construction only. get() sets the three dependency fields afterwards.
   */
  public static ReactionsRepo newInstance() {
    return new ReactionsRepo();
  }
}
