/*
 * Produces ChatMessagesFunctions objects. Each one is built with its no-argument constructor, and
 * then five fields are filled through the static setters of ChatMessagesFunctionsMembersInjector,
 * among them a ChatFunctions and a page size held as InMemory<Integer>. Each get() asks every
 * provider again.
 */
package cool.f3.data.chat;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessagesFunctionsFactory implements Factory<ChatMessagesFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<InMemory<Integer>> chatMessagesPageSizeProvider;

  private final Provider<Preference<String>> userIdProvider;

  public ChatMessagesFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<InMemory<Integer>> chatMessagesPageSizeProvider,
      Provider<Preference<String>> userIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.chatMessagesPageSizeProvider = chatMessagesPageSizeProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ChatMessagesFunctions get() {
    // chatFunctionsProvider.get() runs inside this call, so any work that provider does to build a
    // ChatFunctions happens before this instance is returned.
    ChatMessagesFunctions instance = newInstance();
    ChatMessagesFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ChatMessagesFunctionsMembersInjector.injectChatFunctions(instance, chatFunctionsProvider.get());
    ChatMessagesFunctionsMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ChatMessagesFunctionsMembersInjector.injectChatMessagesPageSize(instance, chatMessagesPageSizeProvider.get());
    ChatMessagesFunctionsMembersInjector.injectUserId(instance, userIdProvider.get());
    return instance;
  }

  /**
   * The instance returned here has all five fields null until the injector setters run.
   */
  public static ChatMessagesFunctions newInstance() {
    return new ChatMessagesFunctions();
  }
}
