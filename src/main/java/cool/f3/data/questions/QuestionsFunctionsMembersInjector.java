/*
 * Assigns the API functions, database and rate limiter fields on an existing QuestionsFunctions.
 * injectMembers resolves each provider in that order and passes the result to a static setter.
 * QuestionsFunctionsFactory reuses those setters after constructing the instance, so both routes
 * write the same fields from the same kinds of providers.
 */
package cool.f3.data.questions;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsFunctionsMembersInjector implements MembersInjector<QuestionsFunctions> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<PreferenceHolder> rateLimiter;

  public QuestionsFunctionsMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<PreferenceHolder> rateLimiter) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.rateLimiter = rateLimiter;
  }

  @Override
  public void injectMembers(QuestionsFunctions instance) {
    injectApiFunctions(instance, apiFunctions.get());
    injectF3Database(instance, f3Database.get());
    injectQuestionsRateLimiter(instance, rateLimiter.get());
  }

  public static void injectApiFunctions(QuestionsFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(QuestionsFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Takes the holder under the name rateLimiter and writes it to questionsRateLimiter. Renaming
   * that field means changing this setter as well as both callers, injectMembers and
   * QuestionsFunctionsFactory.get().
   */
  public static void injectQuestionsRateLimiter(QuestionsFunctions instance,
      PreferenceHolder rateLimiter) {
    instance.questionsRateLimiter = rateLimiter;
  }
}
