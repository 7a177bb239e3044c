/*
 * Fills the five dependency fields of an existing ChatMessagesFunctions. injectMembers sets them
 * all at once, and the static setters, shared with ChatMessagesFunctionsFactory, set them one at a
 * time. The setters write the package-visible fields directly and check nothing.
 */
package cool.f3.data.chat;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagesFunctionsMembersInjector implements MembersInjector<ChatMessagesFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<InMemory<Integer>> chatMessagesPageSizeProvider;

  private final Provider<Preference<String>> userIdProvider;

  public ChatMessagesFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<InMemory<Integer>> chatMessagesPageSizeProvider,
      Provider<Preference<String>> userIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.chatMessagesPageSizeProvider = chatMessagesPageSizeProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * The order below only decides which provider is asked first. Each call writes a separate field
   * and overwrites any earlier value, so injecting again swaps in fresh provider results.
   */
  @Override
  public void injectMembers(ChatMessagesFunctions instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectChatMessagesPageSize(instance, chatMessagesPageSizeProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectApiFunctions(ChatMessagesFunctions instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectChatFunctions(ChatMessagesFunctions instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  /**
   * Stores the InMemory<Integer> holder reference, not an unwrapped number, so the page size is
   * neither read nor checked at injection time.
   */
  public static void injectChatMessagesPageSize(ChatMessagesFunctions instance,
      InMemory<Integer> chatMessagesPageSize) {
    instance.chatMessagesPageSize = chatMessagesPageSize;
  }

  public static void injectF3Database(ChatMessagesFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Only the Preference reference is kept; the user id it holds is not read here.
   */
  public static void injectUserId(ChatMessagesFunctions instance,
      Preference<String> userId) {
    instance.userId = userId;
  }
}
