/*
 * Builds ChatRequestsRepo objects for Dagger. It constructs an empty repo and assigns the API,
 * database and chat dependencies through ChatRequestsRepoMembersInjector's static setters, one
 * provider value each.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRequestsRepoFactory implements Factory<ChatRequestsRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<ChatFunctions> chatFunctionsProvider;

    public ChatRequestsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                   Provider<F3Database> f3DatabaseProvider,
                                   Provider<ChatFunctions> chatFunctionsProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.chatFunctionsProvider = chatFunctionsProvider;
    }

    @Override
    public ChatRequestsRepo get() {
        // Dependencies are assigned only after the no-argument constructor returns, so the repo's
        // constructor cannot use them.
        ChatRequestsRepo instance = new ChatRequestsRepo();
        ChatRequestsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        ChatRequestsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        ChatRequestsRepoMembersInjector.injectChatFunctions(instance, chatFunctionsProvider.get());
        return instance;
    }

    /**
     * Returns a repo with no injected fields. Callers must set apiFunctions, f3Database and
     * chatFunctions themselves, for example with the injector's static setters.
     */
    public static ChatRequestsRepo newChatRequestsRepo() {
        return new ChatRequestsRepo();
    }
}
