/*
 * Creates a QuestionsFunctions with its no-argument constructor, then assigns its API functions,
 * database and rate limiter fields through QuestionsFunctionsMembersInjector's static setters.
 * Each get() call builds a new instance and asks all three providers again.
 */
package cool.f3.data.questions;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;
import cool.app.utils.PreferenceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsFunctionsFactory implements Factory<QuestionsFunctions> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<PreferenceHolder> rateLimiter;

  public QuestionsFunctionsFactory(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<PreferenceHolder> rateLimiter) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.rateLimiter = rateLimiter;
  }

  @Override
  public QuestionsFunctions get() {
    QuestionsFunctions instance = newInstance();
    QuestionsFunctionsMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    QuestionsFunctionsMembersInjector.injectF3Database(instance, f3Database.get());
    // The PreferenceHolder from the rateLimiter provider is stored in the field
    // questionsRateLimiter. The setter's name matches the field, not the provider.
    QuestionsFunctionsMembersInjector.injectQuestionsRateLimiter(instance, rateLimiter.get());
    return instance;
  }

  public static QuestionsFunctions newInstance() {
    return new QuestionsFunctions();
  }
}
