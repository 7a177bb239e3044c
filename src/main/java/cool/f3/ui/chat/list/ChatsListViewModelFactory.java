/*
 * Builds ChatsListFragmentViewModel instances. It creates a view model with the no-argument
 * constructor and then fills twelve fields through the static setters of
 * ChatsListViewModelMembersInjector. The twelve values are API, BFF and chat functions, two
 * repositories, the database, general app functions, and five preferences. No injector object is
 * created; get() resolves each provider and calls the matching setter directly. The constructor's
 * parameter order is not the same as the injector's, so the two classes cannot be wired to each
 * other by position.
 */
package cool.f3.ui.chat.list;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.BffMatchedFriendsRepo;
import cool.f3.repo.ChatListRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsListViewModelFactory implements Factory<ChatsListFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BffMatchedFriendsRepo> bffMatchedFriendsRepoProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<ChatListRepo> chatListRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  /**
   * Here the Integer preferences are ordered unseen chats, request count, then new request count,
   * with the String credentials between the first two. ChatsListViewModelMembersInjector lists
   * them as request count, new request count, then unseen chats.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider;

  /**
   * Its String preference is stored as chatRequestCredentials in the view model.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> chatRequestCredentialsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> chatRequestCountProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> newChatRequestCountProvider;

  /**
   * Despite the name, this yields the Boolean preference that injectShowBffRequestsBadge writes to
   * showBffRequestsBadgeBottomMenu.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> optionalProvider;

  public ChatsListViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BffMatchedFriendsRepo> bffMatchedFriendsRepoProvider,
      Provider<BffFunctions> bffFunctionsProvider, Provider<ChatFunctions> chatFunctionsProvider,
      Provider<ChatListRepo> chatListRepoProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> chatRequestCredentialsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> chatRequestCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> newChatRequestCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> optionalProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffMatchedFriendsRepoProvider = bffMatchedFriendsRepoProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.chatListRepoProvider = chatListRepoProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.unseenChatsCountProvider = unseenChatsCountProvider;
    this.chatRequestCredentialsProvider = chatRequestCredentialsProvider;
    this.chatRequestCountProvider = chatRequestCountProvider;
    this.newChatRequestCountProvider = newChatRequestCountProvider;
    this.optionalProvider = optionalProvider;
  }

  /**
   * The view model's fields stay unset until get() has assigned them.
   */
  public static ChatsListFragmentViewModel newInstance() {
    return new ChatsListFragmentViewModel();
  }

  @Override
  public ChatsListFragmentViewModel get() {
    // Every get() call yields a fresh view model rather than reusing one.
    ChatsListFragmentViewModel instance = newInstance();
    ChatsListViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ChatsListViewModelMembersInjector.injectBffMatchedRepo(instance, bffMatchedFriendsRepoProvider.get());
    ChatsListViewModelMembersInjector.injectBffFunctions(instance, bffFunctionsProvider.get());
    ChatsListViewModelMembersInjector.injectChatFunctions(instance, chatFunctionsProvider.get());
    ChatsListViewModelMembersInjector.injectChatListRepo(instance, chatListRepoProvider.get());
    ChatsListViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ChatsListViewModelMembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    // Setters run in this class's parameter order, which differs from injectMembers. The result is
    // the same because each setter writes exactly one distinct field and reads none.
    ChatsListViewModelMembersInjector.injectUnseenChatsCount(instance, unseenChatsCountProvider.get());
    ChatsListViewModelMembersInjector.injectChatRequestCredentials(instance, chatRequestCredentialsProvider.get());
    ChatsListViewModelMembersInjector.injectChatRequestCount(instance, chatRequestCountProvider.get());
    ChatsListViewModelMembersInjector.injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
    // The Boolean badge preference is assigned last.
    ChatsListViewModelMembersInjector.injectShowBffRequestsBadge(instance, optionalProvider.get());
    return instance;
  }
}
