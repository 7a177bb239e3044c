/*
 * Assigns the four dependencies of an already constructed ChatRequestsFragmentViewModel.
 * injectMembers reads each provider once and hands the value to the matching public static setter.
 * ChatRequestsFragmentViewModelFactory.get uses those same setters after building the view model,
 * so both paths write the same fields in the same order.
 */
package cool.f3.ui.chat.requests;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.repo.ChatRequestsRepo;

import javax.inject.Provider;

public final class ChatRequestsFragmentViewModelMembersInjector implements dagger.MembersInjector<ChatRequestsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ChatRequestsRepo> chatRequestsRepoProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<Preference<Integer>> newChatRequestCountProvider;

  /**
   * The repo provider arrives as chatRequestsRepoProvider1 and is stored in
   * chatRequestsRepoProvider. Callers must pass the parameters in this order: API functions, repo,
   * chat functions, count.
   */
  public ChatRequestsFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ChatRequestsRepo> chatRequestsRepoProvider1,
      Provider<ChatFunctions> chatFunctionsProvider,
      Provider<Preference<Integer>> newChatRequestCountProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.chatRequestsRepoProvider = chatRequestsRepoProvider1;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.newChatRequestCountProvider = newChatRequestCountProvider;
  }

  @Override
  public void injectMembers(ChatRequestsFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectChatRequestsRepo(instance, chatRequestsRepoProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
  }

  public static void injectApiFunctions(ChatRequestsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectChatFunctions(ChatRequestsFragmentViewModel instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatRequestsRepo(ChatRequestsFragmentViewModel instance,
      ChatRequestsRepo chatRequestsRepo) {
    instance.chatRequestsRepo = chatRequestsRepo;
  }

  /**
   * Only the Preference object is stored and no value is read from it here, so the count is
   * whatever the preference holds when the view model reads it.
   */
  public static void injectNewChatRequestCount(ChatRequestsFragmentViewModel instance,
      Preference<Integer> newChatRequestCount) {
    instance.newChatRequestCount = newChatRequestCount;
  }
}
