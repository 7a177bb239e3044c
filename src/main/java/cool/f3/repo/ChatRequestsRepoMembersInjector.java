/*
 * Injects API functions, the database and chat functions into an existing ChatRequestsRepo,
 * following Dagger's MembersInjector contract. The three Providers are kept from construction and
 * consulted only when injectMembers runs. Each value is written through a public static setter
 * that assigns the repo's field directly, with no null check.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRequestsRepoMembersInjector implements MembersInjector<ChatRequestsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  public ChatRequestsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<ChatFunctions> chatFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
  }

  @Override
  public void injectMembers(ChatRequestsRepo instance) {
    // Fields are set in the order API functions, database, chat functions. If a Provider throws,
    // the fields before it are already assigned and those after it are left as they were.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
  }

  public static void injectApiFunctions(ChatRequestsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(ChatRequestsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectChatFunctions(ChatRequestsRepo instance, ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }
}
