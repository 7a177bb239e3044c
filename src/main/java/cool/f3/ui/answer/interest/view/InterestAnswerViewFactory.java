/*
 * Builds a fully wired InterestAnswersViewModel for Dagger. The constructor keeps fourteen
 * providers. Each get() call creates an empty model with the no-argument constructor, then takes
 * one value from every provider and passes it to a static setter: nine go through
 * BaseAnswerViewModel_MembersInjector, then five through
 * AMyAnswersViewFragmentViewModel_MembersInjector. Nothing is cached here, so every get() returns
 * a new model; whether the dependencies it receives are shared between models is up to the
 * providers.
 */
package cool.f3.ui.answer.interest.view;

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

public final class InterestAnswerViewFactory implements Factory<InterestAnswersViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  /**
   * This provider and stringPreferenceProvider both give a Preference<String>. This one feeds
   * injectCurrentUserId and the other feeds injectUserId, so swapping the two constructor
   * arguments would swap the two values without any compile error.
   */
  private final Provider<Preference<String>> userIdPreferenceProvider;

  private final Provider<ParticipantRepo> participantRepoProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * Supplies the InMemory<Boolean> that is passed to injectShouldRefreshFeed.
   */
  private final Provider<InMemory<Boolean>> booleanOptionalProvider;

  private final Provider<AnswerLikesRepo> answerLikesRepoProvider;

  private final Provider<AnswerViewsRepo> answerViewsRepoProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * Arguments must arrive in exactly this order, because several share a type and the compiler
   * cannot catch two that are swapped. No argument is checked for null; a null provider fails only
   * later, with a NullPointerException inside get().
   */
  public InterestAnswerViewFactory(Provider<F3App> f3AppProvider,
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
   * Returns a model with no dependencies set; any caller that uses this directly must inject every
   * field itself before the model is used.
   */
  public static InterestAnswersViewModel newInstance() {
    return new InterestAnswersViewModel();
  }

  @Override
  public InterestAnswersViewModel get() {
    // Injection runs after construction, so the model's constructor cannot rely on any of the
    // values set below.
    InterestAnswersViewModel instance = newInstance();
    // Each provider is asked once per get() call, in the order written. If any provider throws,
    // the partly injected instance is dropped and the exception leaves this method.
    BaseAnswerViewModel_MembersInjector.injectF3App(instance, f3AppProvider.get());
    BaseAnswerViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectChatMessageFunctions(instance, chatMessagesFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectCurrentUserId(instance, userIdPreferenceProvider.get());
    BaseAnswerViewModel_MembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    // The second injector runs only after all nine base setters. It receives the other
    // Preference<String>, so its userId and the base currentUserId come from separate providers.
    AMyAnswersViewFragmentViewModel_MembersInjector.injectUserId(instance, stringPreferenceProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectShouldRefreshFeed(instance, booleanOptionalProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerLikesRepo(instance, answerLikesRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerViewsRepo(instance, answerViewsRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
    return instance;
  }
}
