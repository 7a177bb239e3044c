/*
 * Produces ReactionsViewModel instances for Dagger. The fourteen providers passed to the
 * constructor are kept in fields. Every get() makes a bare model, asks each provider for one value
 * and passes it to a static setter: nine on BaseAnswerViewModel_MembersInjector, followed by five
 * on AMyAnswersViewFragmentViewModel_MembersInjector. The wiring matches InterestAnswerViewFactory
 * line for line, so a change to those shared setters affects both factories.
 */
package cool.f3.ui.answer.reaction.view;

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
import cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector;
import cool.f3.ui.answer.common.me.AMyAnswersViewFragmentViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionViewFactory implements Factory<ReactionsViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  /**
   * Feeds injectCurrentUserId, while stringPreferenceProvider feeds injectUserId. Both are
   * Preference<String>, so only their position in the constructor tells them apart.
   */
  private final Provider<Preference<String>> userIdPreferenceProvider;

  private final Provider<ParticipantRepo> participantRepoProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * The InMemory<Boolean> value taken here is passed to injectShouldRefreshFeed.
   */
  private final Provider<InMemory<Boolean>> booleanOptionalProvider;

  private final Provider<AnswerLikesRepo> answerLikesRepoProvider;

  private final Provider<AnswerViewsRepo> answerViewsRepoProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * No argument is validated; a null provider shows up only when get() dereferences it.
   */
  public ReactionViewFactory(Provider<F3App> f3AppProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<AnswersRepo> answersRepoProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<F3Functions> f3FunctionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<Preference<String>> userIdPreferenceProvider,
      Provider<ParticipantRepo> participantRepoProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<InMemory<Boolean>> booleanOptionalProvider,
      Provider<AnswerLikesRepo> answerLikesRepoProvider,
      Provider<AnswerViewsRepo> answerViewsRepoProvider,
      Provider<AnswersFunctions> answersFunctionsProvider) {
    this.f3AppProvider = f3AppProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.userIdPreferenceProvider = userIdPreferenceProvider;
    this.participantRepoProvider = participantRepoProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.booleanOptionalProvider = booleanOptionalProvider;
    this.answerLikesRepoProvider = answerLikesRepoProvider;
    this.answerViewsRepoProvider = answerViewsRepoProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  /**
   * Returns a model with nothing injected; get() is the path that wires it.
   */
  public static ReactionsViewModel newInstance() {
    return new ReactionsViewModel();
  }

  @Override
  public ReactionsViewModel get() {
    // The constructor runs before any injection, so it must not touch the injected fields.
    ReactionsViewModel instance = newInstance();
    // Base setters go first. Each provider's get() is evaluated once per call, in the order
    // written, and an exception from any of them abandons the partly filled model.
    BaseAnswerViewModel_MembersInjector.injectF3App(instance, f3AppProvider.get());
    BaseAnswerViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectChatMessageFunctions(instance, chatMessagesFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectCurrentUserId(instance, userIdPreferenceProvider.get());
    BaseAnswerViewModel_MembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    // These five values go through the second injector. The two Preference<String> values used in
    // this method reach different setters.
    AMyAnswersViewFragmentViewModel_MembersInjector.injectUserId(instance, stringPreferenceProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectShouldRefreshFeed(instance, booleanOptionalProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerLikesRepo(instance, answerLikesRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerViewsRepo(instance, answerViewsRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
    // Returns a fresh model on each call; the factory keeps no reference to it afterwards.
    return instance;
  }
}
