/*
 * Fills the four fields of a QuestionService: database, API functions, question functions and a
 * local broadcast manager. injectMembers reads each provider once per call in that order and
 * passes the value to a public static setter that assigns one package-visible field.
 */
package cool.f3.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;

import javax.inject.Provider;

public final class QuestionServiceMembersInjector implements dagger.MembersInjector<QuestionService> {
  private final Provider<F3Database> databaseProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public QuestionServiceMembersInjector(Provider<F3Database> databaseProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public void injectMembers(QuestionService instance) {
    // The call order follows the fields, not the order in which the setters are declared below;
    // each setter writes only its own field.
    injectDatabase(instance, databaseProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    // The setter is named injectQuestionsFunction, singular, though it writes questionsFunctions.
    injectQuestionsFunction(instance, questionsFunctionsProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }

  public static void injectApiFunctions(QuestionService instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectDatabase(QuestionService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectLocalBroadcastManager(QuestionService instance,
      LocalBroadcastManager localBroadcastManager) {
    // Whatever manager the provider gives is stored by reference; no check is made.
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectQuestionsFunction(QuestionService instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }
}
