/*
 * Creates ChatListRepo instances. get() constructs an empty repo, then sets the API, database and
 * chat dependencies through ChatListRepoMembersInjector's static setters, taking one value from
 * each stored provider.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListRepoFactory implements Factory<ChatListRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<ChatFunctions> chatFunctionsProvider;

    public ChatListRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
                               Provider<F3Database> f3DatabaseProvider,
                               Provider<ChatFunctions> chatFunctionsProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.chatFunctionsProvider = chatFunctionsProvider;
    }

    @Override
    public ChatListRepo get() {
        // The providers are read only here, at get() time, so each call can yield new or shared
        // dependencies depending on their scope.
        ChatListRepo instance = new ChatListRepo();
        ChatListRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        ChatListRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        ChatListRepoMembersInjector.injectChatFunctions(instance, chatFunctionsProvider.get());
        return instance;
    }

    /**
     * Skips all injection, so the returned repo needs its three fields assigned before use.
     */
    public static ChatListRepo newChatListRepo() {
        return new ChatListRepo();
    }
}
