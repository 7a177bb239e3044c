/*
 * Fills six fields of an existing QuestionsRepo, following Dagger's MembersInjector contract: API
 * functions, database, questions functions, server time provider, a PreferenceHolder and a user id
 * Preference. The Providers are held from construction and queried only in injectMembers. Each
 * value is assigned through a public static setter that QuestionsRepoFactory also calls. Two
 * setters write to fields whose names differ from their parameters.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsRepoMembersInjector implements MembersInjector<QuestionsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<PreferenceHolder> rateLimiterProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public QuestionsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<PreferenceHolder> rateLimiterProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.rateLimiterProvider = rateLimiterProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public void injectMembers(QuestionsRepo instance) {
    // The six values are assigned in field order. If one Provider throws, the fields before it are
    // set and the fields after it keep their previous values.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectRateLimiter(instance, rateLimiterProvider.get());
    injectUserId(instance, currentUserIdProvider.get());
  }

  public static void injectApiFunctions(QuestionsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(QuestionsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectQuestionsFunctions(QuestionsRepo instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void injectTimeProvider(QuestionsRepo instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * The PreferenceHolder argument is stored in questionsRateLimiter. Code that reads the repo
   * should look for that field name, not rateLimiter.
   */
  public static void injectRateLimiter(QuestionsRepo instance, PreferenceHolder rateLimiter) {
    instance.questionsRateLimiter = rateLimiter;
  }

  /**
   * The Preference handle is stored in userId, not a String value, so the repo sees the current
   * stored id each time it reads it.
   */
  public static void injectUserId(QuestionsRepo instance, Preference<String> userId) {
    instance.userId = userId;
  }
}
