/*
 * Creates TwitterFriendsRepo instances. get() constructs an empty repo and sets five dependencies
 * through TwitterFriendsRepoMembersInjector's static setters: API functions, database, friends
 * functions, and two InMemory<String> holders for an OAuth token and secret. Each provider is read
 * once per get() call, so scoping decides whether repos share these objects.
 */
package cool.f3.repo;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitterFriendsRepoFactory implements Factory<TwitterFriendsRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<FriendsFunctions> friendsFunctionsProvider;

    /**
     * The token and secret providers share the type Provider<InMemory<String>>, so the compiler
     * cannot catch them being passed in swapped order. The constructor expects the token provider
     * fourth and the secret provider fifth.
     */
    private final Provider<InMemory<String>> twitterOAuthTokenProvider;

    private final Provider<InMemory<String>> twitterOAuthSecretProvider;

    public TwitterFriendsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                     Provider<F3Database> f3DatabaseProvider,
                                     Provider<FriendsFunctions> friendsFunctionsProvider,
                                     Provider<InMemory<String>> twitterOAuthTokenProvider,
                                     Provider<InMemory<String>> twitterOAuthSecretProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.friendsFunctionsProvider = friendsFunctionsProvider;
        this.twitterOAuthTokenProvider = twitterOAuthTokenProvider;
        this.twitterOAuthSecretProvider = twitterOAuthSecretProvider;
    }

    @Override
    public TwitterFriendsRepo get() {
        TwitterFriendsRepo instance = new TwitterFriendsRepo();
        TwitterFriendsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        TwitterFriendsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        TwitterFriendsRepoMembersInjector.injectFriendsFunctions(instance, friendsFunctionsProvider.get());
        // The token goes to injectTwitterOAuthToken and the secret to injectTwitterOAuthSecret.
        // Mixing them up would still compile, because both setters take InMemory<String>.
        TwitterFriendsRepoMembersInjector.injectTwitterOAuthToken(instance, twitterOAuthTokenProvider.get());
        TwitterFriendsRepoMembersInjector.injectTwitterOAuthSecret(instance, twitterOAuthSecretProvider.get());
        return instance;
    }

    public static TwitterFriendsRepo newTwitterFriendsRepo() {
        return new TwitterFriendsRepo();
    }
}
