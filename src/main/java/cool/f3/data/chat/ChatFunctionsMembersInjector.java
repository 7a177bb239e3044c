/*
 * Sets the six dependency fields of a ChatFunctions that already exists. injectMembers fills them
 * all from the held providers, and the static setters fill them one at a time;
 * ChatFunctionsFactory calls those same setters. Each setter writes straight into a field of the
 * instance, which compiles because both classes share the cool.f3.data.chat package and the fields
 * are not private.
 */
package cool.f3.data.chat;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFunctionsMembersInjector implements MembersInjector<ChatFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<Preference<Boolean>> isDirtyChatsProvider;

  private final Provider<Preference<Integer>> chatRequestCountProvider;

  private final Provider<Preference<String>> chatRequestCredentialsProvider;

  private final Provider<Preference<Integer>> newChatRequestCountProvider;

  public ChatFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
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

  /**
   * Asks every provider for a fresh value on each call and overwrites whatever the fields held, so
   * injecting the same instance twice replaces all six references.
   */
  @Override
  public void injectMembers(ChatFunctions instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectIsDirtyChats(instance, isDirtyChatsProvider.get());
    injectChatRequestCount(instance, chatRequestCountProvider.get());
    injectChatRequestCredentials(instance, chatRequestCredentialsProvider.get());
    injectNewChatRequestCount(instance, newChatRequestCountProvider.get());
  }

  /**
   * Assigns the argument as given with no null check, so passing null leaves the field null.
   */
  public static void injectApiFunctions(ChatFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * chatRequestCount and newChatRequestCount are both Preference<Integer>, so only the setter name
   * tells them apart; passing the arguments the wrong way round would still compile.
   */
  public static void injectChatRequestCount(ChatFunctions instance,
      Preference<Integer> chatRequestCount) {
    instance.chatRequestCount = chatRequestCount;
  }

  public static void injectChatRequestCredentials(ChatFunctions instance,
      Preference<String> chatRequestCredentials) {
    instance.chatRequestCredentials = chatRequestCredentials;
  }

  public static void injectF3Database(ChatFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Only the Preference reference is stored here; no stored boolean is read or written during
   * injection.
   */
  public static void injectIsDirtyChats(ChatFunctions instance,
      Preference<Boolean> isDirtyChats) {
    instance.isDirtyChats = isDirtyChats;
  }

  public static void injectNewChatRequestCount(ChatFunctions instance,
      Preference<Integer> newChatRequestCount) {
    instance.newChatRequestCount = newChatRequestCount;
  }
}
