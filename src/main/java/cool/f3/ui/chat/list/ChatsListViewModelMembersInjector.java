/*
 * Sets twelve dependencies on an existing ChatsListFragmentViewModel. These are API, BFF and chat
 * functions, two repositories, the database, app functions, and five preferences: three Integer
 * counters, one String and one Boolean. injectMembers reads each provider once and passes the
 * value to a static setter that assigns a single field. ChatsListViewModelFactory calls the same
 * static setters after creating a view model, so either path writes the same fields.
 */
package cool.f3.ui.chat.list;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.BffMatchedFriendsRepo;
import cool.f3.repo.ChatListRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListViewModelMembersInjector implements MembersInjector<ChatsListFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BffMatchedFriendsRepo> bffMatchedFriendsRepoProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<ChatListRepo> chatListRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  /**
   * The three Integer preferences arrive in the order request count, new request count, unseen
   * chats count. Because their types match, only constructor position keeps them apart, and a
   * swapped argument would go unnoticed at compile time.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> chatRequestCountProvider;

  /**
   * Sits between the first two Integer providers in the constructor, so its position matters when
   * wiring by argument order.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> chatRequestCredentialsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> newChatRequestCountProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider;

  /**
   * The Boolean preference stored in showBffRequestsBadgeBottomMenu.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> showBffRequestsBadgeProvider;

  public ChatsListViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BffMatchedFriendsRepo> bffMatchedFriendsRepoProvider,
      Provider<BffFunctions> bffFunctionsProvider, Provider<ChatFunctions> chatFunctionsProvider,
      Provider<ChatListRepo> chatListRepoProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> chatRequestCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> chatRequestCredentialsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> newChatRequestCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> showBffRequestsBadgeProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffMatchedFriendsRepoProvider = bffMatchedFriendsRepoProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.chatListRepoProvider = chatListRepoProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.chatRequestCountProvider = chatRequestCountProvider;
    this.chatRequestCredentialsProvider = chatRequestCredentialsProvider;
    this.newChatRequestCountProvider = newChatRequestCountProvider;
    this.unseenChatsCountProvider = unseenChatsCountProvider;
    this.showBffRequestsBadgeProvider = showBffRequestsBadgeProvider;
  }

  @Override
  public void injectMembers(ChatsListFragmentViewModel instance) {
    // Each setter writes only its own field and reads none. The order of these calls therefore
    // changes nothing except the order in which the providers are asked for values.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectBffMatchedRepo(instance, bffMatchedFriendsRepoProvider.get());
    injectBffFunctions(instance, bffFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectChatListRepo(instance, chatListRepoProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectF3Functions(instance, f3FunctionsProvider.get());
    // The Integer counters are resolved in constructor order, which is not the order
    // ChatsListViewModelFactory uses.
    injectChatRequestCount(instance, chatRequestCountProvider.get());
    injectChatRequestCredentials(instance, chatRequestCredentialsProvider.get());
    injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
    injectUnseenChatsCount(instance, unseenChatsCountProvider.get());
    injectShowBffRequestsBadge(instance, showBffRequestsBadgeProvider.get());
  }

  /**
   * Every setter below is a plain assignment that overwrites the field with no null check.
   */
  public static void injectApiFunctions(ChatsListFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectBffFunctions(ChatsListFragmentViewModel instance,
      BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void injectBffMatchedRepo(ChatsListFragmentViewModel instance,
      BffMatchedFriendsRepo bffMatchedRepo) {
    instance.bffMatchedRepo = bffMatchedRepo;
  }

  public static void injectChatFunctions(ChatsListFragmentViewModel instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatListRepo(ChatsListFragmentViewModel instance,
      ChatListRepo chatListRepo) {
    instance.chatListRepo = chatListRepo;
  }

  /**
   * The parameter is called chatCount, but it fills chatRequestCount, separate from
   * newChatRequestCount and unseenChatsCount.
   */
  public static void injectChatRequestCount(ChatsListFragmentViewModel instance,
      Preference<Integer> chatCount) {
    instance.chatRequestCount = chatCount;
  }

  /**
   * Stores the String preference as chatRequestCredentials.
   */
  public static void injectChatRequestCredentials(ChatsListFragmentViewModel instance,
      Preference<String> credentialsPreference) {
    instance.chatRequestCredentials = credentialsPreference;
  }

  public static void injectF3Database(ChatsListFragmentViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectF3Functions(ChatsListFragmentViewModel instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectNewChatRequestCount(ChatsListFragmentViewModel instance,
      Preference<Integer> newChatRequestsCount) {
    instance.newChatRequestCount = newChatRequestsCount;
  }

  /**
   * The target field adds a BottomMenu suffix that neither the setter nor its provider name
   * carries.
   */
  public static void injectShowBffRequestsBadge(ChatsListFragmentViewModel instance,
      Preference<Boolean> showBffRequestsBadgePreference) {
    instance.showBffRequestsBadgeBottomMenu = showBffRequestsBadgePreference;
  }

  /**
   * The same field is written by ChatsListViewModelFactory as its eighth setter call.
   */
  public static void injectUnseenChatsCount(ChatsListFragmentViewModel instance,
      Preference<Integer> unseenChatsCount) {
    instance.unseenChatsCount = unseenChatsCount;
  }
}
