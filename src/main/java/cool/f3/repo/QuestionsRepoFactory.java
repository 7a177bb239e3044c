/*
 * Creates a QuestionsRepo on each get() and fills six dependencies: API functions, database,
 * questions functions, server time provider, a PreferenceHolder and a current user id Preference.
 * Each is fetched from its Provider and passed to a static setter of QuestionsRepoMembersInjector.
 * Those setters do not always use the names seen here: the PreferenceHolder lands in the repo's
 * questionsRateLimiter field, and the user id in its userId field. Nothing is cached, so each call
 * returns a separate repo.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;
import cool.app.utils.PreferenceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsRepoFactory implements Factory<QuestionsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<PreferenceHolder> rateLimiterProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public QuestionsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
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
  public QuestionsRepo get() {
    QuestionsRepo instance = newInstance();
    QuestionsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    QuestionsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    QuestionsRepoMembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    QuestionsRepoMembersInjector.injectTimeProvider(instance, timeProviderProvider.get());
    // The PreferenceHolder from rateLimiterProvider is passed to injectRateLimiter, which stores
    // it in questionsRateLimiter.
    QuestionsRepoMembersInjector.injectRateLimiter(instance, rateLimiterProvider.get());
    // The current user id Preference goes through injectUserId, so on the repo it appears as
    // userId, not currentUserId.
    QuestionsRepoMembersInjector.injectUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  /**
   * Only constructs the repo. All six fields are set afterwards by get().
   */
  public static QuestionsRepo newInstance() {
    return new QuestionsRepo();
  }
}
