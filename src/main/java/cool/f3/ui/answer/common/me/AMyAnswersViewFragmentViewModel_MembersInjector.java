/*
 * Populates an AMyAnswersViewFragmentViewModel in two layers. Its nine inherited fields are
 * written through the static helpers of the ShareAnswerViewModel injector, and its five own fields
 * through helpers defined here. The constructor takes all fourteen providers in that same order
 * and only stores them; injectMembers calls get() on each once per call. Because the inherited
 * helpers accept a ShareAnswerViewModel, this view model must be a subtype of it for those calls
 * to compile.
 */
package cool.f3.ui.answer.common.me;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.F3Functions;
import cool.app.InMemory;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswerLikesRepo;
import cool.f3.repo.AnswerViewsRepo;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.ParticipantRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMyAnswersViewFragmentViewModel_MembersInjector implements MembersInjector<AMyAnswersViewFragmentViewModel> {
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
   * Two Preference<String> providers are held side by side. currentUserIdProvider feeds the
   * inherited currentUserId field, and userIdProvider feeds this class's userId field, so the
   * compiler cannot catch these two constructor arguments being swapped.
   */
  private final Provider<Preference<String>> userIdProvider;

  /**
   * The value is an InMemory<Boolean> holder object, not a boolean, so the view model keeps
   * whatever InMemory instance the binding supplies.
   */
  private final Provider<InMemory<Boolean>> shouldRefreshFeedProvider;

  private final Provider<AnswerLikesRepo> answerLikesRepoProvider;

  private final Provider<AnswerViewsRepo> answerViewsRepoProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  public AMyAnswersViewFragmentViewModel_MembersInjector(Provider<F3App> f3AppProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<AnswersRepo> answersRepoProvider,
      Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<ParticipantRepo> participantRepoProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<InMemory<Boolean>> shouldRefreshFeedProvider,
      Provider<AnswerLikesRepo> answerLikesRepoProvider,
      Provider<AnswerViewsRepo> answerViewsRepoProvider,
      Provider<AnswersFunctions> answersFunctionsProvider) {
    this.f3AppProvider = f3AppProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.databaseProvider = databaseProvider;
    this.functionsProvider = functionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.participantRepoProvider = participantRepoProvider;
    this.userIdProvider = userIdProvider;
    this.shouldRefreshFeedProvider = shouldRefreshFeedProvider;
    this.answerLikesRepoProvider = answerLikesRepoProvider;
    this.answerViewsRepoProvider = answerViewsRepoProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  /**
   * Inherited fields are written first, then the five fields this class declares. Every step is a
   * single field assignment, so reordering the steps would not change the end state.
   */
  @Override
  public void injectMembers(AMyAnswersViewFragmentViewModel instance) {
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectF3App(instance, f3AppProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectF3Database(instance, databaseProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectF3Functions(instance, functionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectChatMessageFunctions(instance, chatMessagesFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    // This userId is separate from the currentUserId set a few lines above; both are
    // Preference<String> but come from different providers.
    injectUserId(instance, userIdProvider.get());
    injectShouldRefreshFeed(instance, shouldRefreshFeedProvider.get());
    injectAnswerLikesRepo(instance, answerLikesRepoProvider.get());
    injectAnswerViewsRepo(instance, answerViewsRepoProvider.get());
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
  }

  /**
   * Each helper below writes one field directly on the instance, with no null check, and is public
   * and static so other injectors can set the same field.
   */
  public static void injectAnswerLikesRepo(AMyAnswersViewFragmentViewModel instance,
      AnswerLikesRepo answerLikesRepo) {
    instance.answerLikesRepo = answerLikesRepo;
  }

  public static void injectAnswerViewsRepo(AMyAnswersViewFragmentViewModel instance,
      AnswerViewsRepo answerViewsRepo) {
    instance.answerViewsRepo = answerViewsRepo;
  }

  public static void injectAnswersFunctions(AMyAnswersViewFragmentViewModel instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  /**
   * The value comes from the constructor's tenth argument, userIdProvider, not from
   * currentUserIdProvider.
   */
  public static void injectUserId(AMyAnswersViewFragmentViewModel instance,
      Preference<String> userId) {
    instance.userId = userId;
  }

  public static void injectShouldRefreshFeed(AMyAnswersViewFragmentViewModel instance,
      InMemory<Boolean> shouldRefreshFeed) {
    instance.shouldRefreshFeed = shouldRefreshFeed;
  }
}
