/*
 * Fills the nine dependency fields of an AnswerService: database, API, answers, error, feed and
 * analytics helpers, a local broadcast manager, an in-memory string holder and a string
 * preference. The constructor only stores providers. injectMembers reads each provider once per
 * call and passes the result to a matching public static setter, which assigns one package-visible
 * field on the service. The provider names do not always match the field names, so the setters are
 * the place that fixes which value lands where.
 */
package cool.f3.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

/**
 * Each setter writes straight into a field of the service, so those fields must be visible from
 * package cool.f3.service and cannot be private.
 */
public final class AnswerServiceMembersInjector implements dagger.MembersInjector<AnswerService> {
  private final Provider<F3Database> databaseProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Its value becomes the service's lastUploadedAnswerId, not a generic holder.
   */
  private final Provider<InMemory<String>> valueHolderProvider;

  /**
   * Its value becomes the service's currentUserId.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  public AnswerServiceMembersInjector(Provider<F3Database> databaseProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<FeedFunctions> feedFunctionsProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<InMemory<String>> valueHolderProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.databaseProvider = databaseProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.feedFunctionsProvider = feedFunctionsProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.valueHolderProvider = valueHolderProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(AnswerService instance) {
    // Setters run in field order; no later setter reads a field written by an earlier one, so the
    // order does not affect the outcome unless a provider throws midway.
    injectDatabase(instance, databaseProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectFeedFunctions(instance, feedFunctionsProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectStringValueHolder(instance, valueHolderProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
  }

  public static void injectDatabase(AnswerService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectApiFunctions(AnswerService instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectAnswersFunctions(AnswerService instance,
      AnswersFunctions answerFunctions) {
    // The service field is answerFunctions, singular, while the setter and provider use the plural
    // name.
    instance.answerFunctions = answerFunctions;
  }

  public static void injectErrorFunctions(AnswerService instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectFeedFunctions(AnswerService instance,
      FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void injectAnalyticsFunctions(AnswerService instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  public static void injectLocalBroadcastManager(AnswerService instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectStringValueHolder(AnswerService instance,
      InMemory<String> lastUploadedAnswerId) {
    // Both this holder and the currentUserId preference come from generically named providers, so
    // a swap of two arguments of the same shape in the constructor would not compile only because
    // their types differ.
    instance.lastUploadedAnswerId = lastUploadedAnswerId;
  }

  public static void injectStringPreference(AnswerService instance,
      Preference<String> currentUserId) {
    // Stores the object itself, not its current string, so the service sees later changes made
    // through the same preference.
    instance.currentUserId = currentUserId;
  }
}
