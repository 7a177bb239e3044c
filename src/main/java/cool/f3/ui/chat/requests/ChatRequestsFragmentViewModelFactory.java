/*
 * Creates a new ChatRequestsFragmentViewModel on every get() and fills its four fields:
 * ApiFunctions, ChatRequestsRepo, ChatFunctions and the Preference<Integer> held as
 * newChatRequestCount. It sets them through the static setters of
 * ChatRequestsFragmentViewModelMembersInjector.
 */
package cool.f3.ui.chat.requests;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.repo.ChatRequestsRepo;

import javax.inject.Provider;

public final class ChatRequestsFragmentViewModelFactory implements dagger.internal.Factory<ChatRequestsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ChatRequestsRepo> chatRequestsRepoProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<Preference<Integer>> newChatRequestCountProvider;

  public ChatRequestsFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ChatRequestsRepo> chatRequestsRepoProvider,
      Provider<ChatFunctions> chatFunctionsProvider,
      Provider<Preference<Integer>> newChatRequestCountProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.chatRequestsRepoProvider = chatRequestsRepoProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.newChatRequestCountProvider = newChatRequestCountProvider;
  }

  /**
   * Uses the no-argument constructor, so the four fields are not written until get() finishes. A
   * caller that uses newInstance alone must inject them before use.
   */
  public static ChatRequestsFragmentViewModel newInstance() {
    return new ChatRequestsFragmentViewModel();
  }

  @Override
  public ChatRequestsFragmentViewModel get() {
    // Injection follows the same order as the members injector's injectMembers: API functions,
    // then the repo, then the chat functions, then the request count preference.
    ChatRequestsFragmentViewModel instance = newInstance();
    ChatRequestsFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ChatRequestsFragmentViewModelMembersInjector.injectChatRequestsRepo(instance, chatRequestsRepoProvider.get());
    ChatRequestsFragmentViewModelMembersInjector.injectChatFunctions(instance, chatFunctionsProvider.get());
    ChatRequestsFragmentViewModelMembersInjector.injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
    return instance;
  }
}
