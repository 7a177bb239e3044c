/*
 * Assigns the five dependency fields of an existing TwitterFriendsRepo: API functions, database,
 * friends functions, and the OAuth token and secret holders. injectMembers reads each provider
 * once and routes the value through a public static setter, which writes the field directly.
 * TwitterFriendsRepoFactory calls the same setters itself.
 */
package cool.f3.repo;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterFriendsRepoMembersInjector implements MembersInjector<TwitterFriendsRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<FriendsFunctions> friendsFunctionsProvider;

    /**
     * Unlike TwitterFriendsRepoFactory, this class takes the secret provider before the token
     * provider. Both are Provider<InMemory<String>>, so a caller who passes them in the factory's
     * order would silently swap the two values.
     */
    private final Provider<InMemory<String>> twitterOAuthSecretProvider;

    private final Provider<InMemory<String>> twitterOAuthTokenProvider;

    public TwitterFriendsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                             Provider<F3Database> f3DatabaseProvider,
                                             Provider<FriendsFunctions> friendsFunctionsProvider,
                                             Provider<InMemory<String>> twitterOAuthSecretProvider,
                                             Provider<InMemory<String>> twitterOAuthTokenProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.friendsFunctionsProvider = friendsFunctionsProvider;
        this.twitterOAuthSecretProvider = twitterOAuthSecretProvider;
        this.twitterOAuthTokenProvider = twitterOAuthTokenProvider;
    }

    @Override
    public void injectMembers(TwitterFriendsRepo instance) {
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
        injectFriendsFunctions(instance, friendsFunctionsProvider.get());
        // The secret is set before the token here, the reverse of the factory. Each setter writes
        // its own field, so the order has no effect on the result.
        injectTwitterOAuthSecret(instance, twitterOAuthSecretProvider.get());
        injectTwitterOAuthToken(instance, twitterOAuthTokenProvider.get());
    }

    /**
     * Writes straight into the repo's field, so these fields must stay non-private for this
     * package to reach them.
     */
    public static void injectApiFunctions(TwitterFriendsRepo instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectF3Database(TwitterFriendsRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    public static void injectFriendsFunctions(TwitterFriendsRepo instance,
                                              FriendsFunctions friendsFunctions) {
        instance.friendsFunctions = friendsFunctions;
    }

    /**
     * Both credential setters take InMemory<String>, so only the method name decides which field
     * receives the value.
     */
    public static void injectTwitterOAuthToken(TwitterFriendsRepo instance,
                                               InMemory<String> twitterOAuthToken) {
        instance.twitterOAuthToken = twitterOAuthToken;
    }

    public static void injectTwitterOAuthSecret(TwitterFriendsRepo instance,
                                                InMemory<String> twitterOAuthSecret) {
        instance.twitterOAuthSecret = twitterOAuthSecret;
    }
}
