/*
 * Sets the three dependency fields of an existing ChatListRepo. injectMembers reads each provider
 * once and passes the value to a public static setter. ChatListRepoFactory calls those same
 * setters after it builds a repo itself.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListRepoMembersInjector implements MembersInjector<ChatListRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<ChatFunctions> chatFunctionsProvider;

    public ChatListRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                       Provider<F3Database> f3DatabaseProvider,
                                       Provider<ChatFunctions> chatFunctionsProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.chatFunctionsProvider = chatFunctionsProvider;
    }

    @Override
    public void injectMembers(ChatListRepo instance) {
        // The order (API, database, chat) matches the factory's order, but each setter writes its
        // own field, so no step depends on another.
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
        injectChatFunctions(instance, chatFunctionsProvider.get());
    }

    /**
     * These direct field writes need ChatListRepo's apiFunctions, f3Database and chatFunctions to
     * be non-private and reachable from this package.
     */
    public static void injectApiFunctions(ChatListRepo instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectF3Database(ChatListRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    public static void injectChatFunctions(ChatListRepo instance, ChatFunctions chatFunctions) {
        instance.chatFunctions = chatFunctions;
    }
}
