/*
 * Builds a RepliesViewModel for the dependency graph. The constructor stores fourteen providers.
 * get() creates a bare instance through newInstance, then takes one object from each provider and
 * passes it to the static injector methods of two other classes. The first nine go through
 * BaseAnswerViewModel_MembersInjector and the last five through
 * AMyAnswersViewFragmentViewModel_MembersInjector. Nothing is cached here, so each get() call
 * returns a new view model. Whether the injected objects are shared between view models depends on
 * the providers passed in.
 */
package cool.f3.ui.answer.replies.view;

import cool.f3.ui.answer.common.BaseAnswerViewModel_MembersInjector;
import cool.f3.ui.answer.common.me.AMyAnswersViewFragmentViewModel_MembersInjector;

import dagger.internal.Factory;

public final class RepliesFragmentFactory implements Factory<RepliesViewModel> {
  private final javax.inject.Provider<cool.app.F3App> appProvider;

  private final javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider;

  private final javax.inject.Provider<cool.f3.repo.AnswersRepo> answersRepoProvider;

  private final javax.inject.Provider<cool.f3.db.F3Database> databaseProvider;

  private final javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.chat.ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.share.ShareFunctions> shareFunctionsProvider;

  /**
   * Feeds the currentUserId member in get(). It has the same type as string2PreferenceProvider, so
   * the only thing that tells the two apart is their position in the constructor.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  private final javax.inject.Provider<cool.f3.repo.ParticipantRepo> participantRepoProvider;

  /**
   * Feeds the userId member through the AMyAnswersViewFragmentViewModel injector, not the
   * currentUserId member set by the base injector.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider;

  private final javax.inject.Provider<cool.app.FilterRelay<java.lang.Boolean>> booleanFilterRelayProvider;

  private final javax.inject.Provider<cool.f3.repo.AnswerLikesRepo> answerLikesRepoProvider;

  private final javax.inject.Provider<cool.f3.repo.AnswerViewsRepo> answerViewsRepoProvider;

  private final javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs. The two Preference<String> arguments sit eighth and tenth, with participantRepoProvider
   * between them. Passing them the other way round still compiles and swaps currentUserId with
   * userId.
   */
  public RepliesFragmentFactory(javax.inject.Provider<cool.app.F3App> appProvider,
      javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider,
      javax.inject.Provider<cool.f3.repo.AnswersRepo> answersRepoProvider,
      javax.inject.Provider<cool.f3.db.F3Database> databaseProvider,
      javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider,
      javax.inject.Provider<cool.f3.data.chat.ChatMessagesFunctions> chatMessagesFunctionsProvider,
      javax.inject.Provider<cool.f3.data.share.ShareFunctions> shareFunctionsProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider,
      javax.inject.Provider<cool.f3.repo.ParticipantRepo> participantRepoProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider,
      javax.inject.Provider<cool.app.FilterRelay<java.lang.Boolean>> booleanFilterRelayProvider,
      javax.inject.Provider<cool.f3.repo.AnswerLikesRepo> answerLikesRepoProvider,
      javax.inject.Provider<cool.f3.repo.AnswerViewsRepo> answerViewsRepoProvider,
      javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider) {
    this.appProvider = appProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.databaseProvider = databaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.participantRepoProvider = participantRepoProvider;
    this.string2PreferenceProvider = string2PreferenceProvider;
    this.booleanFilterRelayProvider = booleanFilterRelayProvider;
    this.answerLikesRepoProvider = answerLikesRepoProvider;
    this.answerViewsRepoProvider = answerViewsRepoProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  @Override
  public RepliesViewModel get() {
    // The view model starts with nothing injected, and every member below is assigned after
    // construction, so its constructor cannot rely on any of them.
    RepliesViewModel instance = newInstance();
    BaseAnswerViewModel_MembersInjector.injectF3App(instance, appProvider.get());
    BaseAnswerViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Database(instance, databaseProvider.get());
    BaseAnswerViewModel_MembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectChatMessageFunctions(instance, chatMessagesFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    BaseAnswerViewModel_MembersInjector.injectCurrentUserId(instance, stringPreferenceProvider.get());
    BaseAnswerViewModel_MembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    // From here on the members are set by AMyAnswersViewFragmentViewModel's injector. Across the
    // method, each provider's get() is called exactly once per view model built.
    AMyAnswersViewFragmentViewModel_MembersInjector.injectUserId(instance, string2PreferenceProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectShouldRefreshFeed(instance, booleanFilterRelayProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerLikesRepo(instance, answerLikesRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswerViewsRepo(instance, answerViewsRepoProvider.get());
    AMyAnswersViewFragmentViewModel_MembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
    return instance;
  }

  /**
   * A plain constructor call with no injection. A caller that uses it directly gets an object with
   * none of the fourteen members set; get() uses it as its first step and then fills them.
   */
  public static RepliesViewModel newInstance() {
    return new RepliesViewModel();
  }
}
