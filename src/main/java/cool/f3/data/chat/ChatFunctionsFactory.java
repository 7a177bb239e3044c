/*
 * Builds a ChatFunctions with its no-argument constructor and then fills its six dependency fields
 * through the static setters of ChatFunctionsMembersInjector. The providers are stored once in the
 * constructor. Every get() call asks each provider again and returns a new ChatFunctions, so
 * whether two instances share an ApiFunctions, database or preference depends only on what those
 * providers hand back.
 */
package cool.f3.data.chat;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFunctionsFactory implements Factory<ChatFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<Preference<Boolean>> isDirtyChatsProvider;

  private final Provider<Preference<Integer>> chatRequestCountProvider;

  private final Provider<Preference<String>> chatRequestCredentialsProvider;

  private final Provider<Preference<Integer>> newChatRequestCountProvider;

  public ChatFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<Preference<Boolean>> isDirtyChatsProvider,
      Provider<Preference<Integer>> chatRequestCountProvider,
      Provider<Preference<String>> chatRequestCredentialsProvider,
      Provider<Preference<Integer>> newChatRequestCountProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.isDirtyChatsProvider = isDirtyChatsProvider;
    this.chatRequestCountProvider = chatRequestCountProvider;
    this.chatRequestCredentialsProvider = chatRequestCredentialsProvider;
    this.newChatRequestCountProvider = newChatRequestCountProvider;
  }

  @Override
  public ChatFunctions get() {
    // The fields are assigned only after the constructor returns, so ChatFunctions' own
    // constructor sees all six of them still null.
    ChatFunctions instance = newInstance();
    // Each provider's get() runs here in the order listed, so a failure in an earlier provider
    // stops the later ones from being asked.
    ChatFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ChatFunctionsMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ChatFunctionsMembersInjector.injectIsDirtyChats(instance, isDirtyChatsProvider.get());
    ChatFunctionsMembersInjector.injectChatRequestCount(instance, chatRequestCountProvider.get());
    ChatFunctionsMembersInjector.injectChatRequestCredentials(instance, chatRequestCredentialsProvider.get());
    ChatFunctionsMembersInjector.injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
    return instance;
  }

  /**
   * Static, so callers can get a bare instance with no dependencies at all; filling its fields is
   * then up to the caller.
   */
  public static ChatFunctions newInstance() {
    return new ChatFunctions();
  }
}
