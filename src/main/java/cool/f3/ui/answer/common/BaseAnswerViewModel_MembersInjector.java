/*
 * Sets the nine dependency fields of a ShareAnswerViewModel after the object is built, following
 * Dagger's MembersInjector contract. injectMembers resolves each provider once per call and passes
 * the value to a public static helper that writes one field. The injector for
 * AMyAnswersViewFragmentViewModel calls these same helpers for the fields it inherits, so they are
 * not tied to an injector instance.
 */
package cool.f3.ui.answer.common;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.ParticipantRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAnswerViewModel_MembersInjector implements MembersInjector<ShareAnswerViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<F3Functions> functionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  private final Provider<ParticipantRepo> participantRepoProvider;

  /**
   * Stores the providers without calling them. The nine values are resolved only inside
   * injectMembers, each time it runs.
   */
  public BaseAnswerViewModel_MembersInjector(Provider<F3App> f3AppProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<AnswersRepo> answersRepoProvider,
      Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<ParticipantRepo> participantRepoProvider) {
    this.f3AppProvider = f3AppProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.databaseProvider = databaseProvider;
    this.functionsProvider = functionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.participantRepoProvider = participantRepoProvider;
  }

  /**
   * Each helper only assigns a field, so a null from any provider is stored without complaint. The
   * order of the nine calls has no effect on the final field values.
   */
  @Override
  public void injectMembers(ShareAnswerViewModel instance) {
    injectF3App(instance, f3AppProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAnswersRepo(instance, answersRepoProvider.get());
    injectF3Database(instance, databaseProvider.get());
    injectF3Functions(instance, functionsProvider.get());
    injectChatMessageFunctions(instance, chatMessagesFunctionsProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
    injectParticipantRepo(instance, participantRepoProvider.get());
  }

  /**
   * The helpers take a ShareAnswerViewModel, so an instance of any subclass can be passed in, as
   * the my-answers view-model injector does.
   */
  public static void injectF3App(ShareAnswerViewModel instance, F3App f3App) {
    instance.f3App = f3App;
  }

  public static void injectApiFunctions(ShareAnswerViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectAnswersRepo(ShareAnswerViewModel instance, AnswersRepo answersRepo) {
    instance.answersRepo = answersRepo;
  }

  public static void injectF3Database(ShareAnswerViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectF3Functions(ShareAnswerViewModel instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectChatMessageFunctions(ShareAnswerViewModel instance,
      ChatMessagesFunctions chatMessageFunctions) {
    instance.chatMessageFunctions = chatMessageFunctions;
  }

  public static void injectShareFunctions(ShareAnswerViewModel instance,
      ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  /**
   * currentUserId receives the Preference<String> object itself rather than a string. Code reading
   * the field therefore gets the preference and fetches its value when needed.
   */
  public static void injectCurrentUserId(ShareAnswerViewModel instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void injectParticipantRepo(ShareAnswerViewModel instance,
      ParticipantRepo participantRepo) {
    instance.participantRepo = participantRepo;
  }
}
