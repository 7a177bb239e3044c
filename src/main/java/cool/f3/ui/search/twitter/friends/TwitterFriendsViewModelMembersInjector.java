/*
 * Sets the four injected fields on an existing TwitterFriendsFragmentViewModel. injectMembers
 * pulls each value from its provider and assigns it through a static setter. The connections
 * functions go through BaseFriendsFragmentMembersInjector, and the repository and the OAuth token
 * and secret go through the setters here. TwitterFriendsViewModelFactory reuses these setters on a
 * newly built instance.
 */
package cool.f3.ui.search.twitter.friends;

import cool.app.InMemory;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.repo.TwitterFriendsRepo;
import cool.f3.ui.search.common.friends.BaseFriendsFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterFriendsViewModelMembersInjector implements MembersInjector<TwitterFriendsFragmentViewModel> {
  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<TwitterFriendsRepo> twitterFriendsRepoProvider;

  private final Provider<InMemory<String>> twitterOAuthTokenProvider;

  private final Provider<InMemory<String>> twitterOAuthSecretProvider;

  /**
   * Providers must be passed in field order. The last two are both InMemory<String>, so swapping
   * them compiles but exchanges token and secret.
   */
  public TwitterFriendsViewModelMembersInjector(Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<TwitterFriendsRepo> twitterFriendsRepoProvider, Provider<InMemory<String>> twitterOAuthTokenProvider, Provider<InMemory<String>> twitterOAuthSecretProvider) {
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.twitterFriendsRepoProvider = twitterFriendsRepoProvider;
    this.twitterOAuthTokenProvider = twitterOAuthTokenProvider;
    this.twitterOAuthSecretProvider = twitterOAuthSecretProvider;
  }

  @Override
  public void injectMembers(TwitterFriendsFragmentViewModel instance) {
    // The base class field is set first, then the Twitter fields, in the same order as the
    // factory.
    BaseFriendsFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    injectTwitterFriendsRepo(instance, twitterFriendsRepoProvider.get());
    injectTwitterOAuthToken(instance, twitterOAuthTokenProvider.get());
    injectTwitterOAuthSecret(instance, twitterOAuthSecretProvider.get());
  }

  /**
   * These setters are static so the factory can call them without building this injector.
   */
  public static void injectTwitterFriendsRepo(TwitterFriendsFragmentViewModel instance, TwitterFriendsRepo twitterFriendsRepo) {
    instance.twitterFriendsRepo = twitterFriendsRepo;
  }

  public static void injectTwitterOAuthSecret(TwitterFriendsFragmentViewModel instance, InMemory<String> twitterOAuthSecret) {
    instance.twitterOAuthSecret = twitterOAuthSecret;
  }

  public static void injectTwitterOAuthToken(TwitterFriendsFragmentViewModel instance, InMemory<String> twitterOAuthToken) {
    instance.twitterOAuthToken = twitterOAuthToken;
  }
}
