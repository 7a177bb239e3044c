/*
 * Creates a TwitterFriendsFragmentViewModel and fills in its fields. get builds the object with
 * the no-argument constructor, then sets the connections functions through
 * BaseFriendsFragmentMembersInjector. It then sets the repository and the OAuth token and secret
 * holders through TwitterFriendsViewModelMembersInjector. These steps match
 * TwitterFriendsViewModelMembersInjector.injectMembers in order, so both must change together when
 * a field is added.
 */
package cool.f3.ui.search.twitter.friends;

import cool.app.InMemory;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.repo.TwitterFriendsRepo;
import cool.f3.ui.search.common.friends.BaseFriendsFragmentMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitterFriendsViewModelFactory implements Factory<TwitterFriendsFragmentViewModel> {
  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<TwitterFriendsRepo> twitterFriendsRepoProvider;

  private final Provider<InMemory<String>> twitterOAuthTokenProvider;

  private final Provider<InMemory<String>> twitterOAuthSecretProvider;

  public TwitterFriendsViewModelFactory(Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<TwitterFriendsRepo> twitterFriendsRepoProvider, Provider<InMemory<String>> twitterOAuthTokenProvider, Provider<InMemory<String>> twitterOAuthSecretProvider) {
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.twitterFriendsRepoProvider = twitterFriendsRepoProvider;
    this.twitterOAuthTokenProvider = twitterOAuthTokenProvider;
    this.twitterOAuthSecretProvider = twitterOAuthSecretProvider;
  }

  @Override
  public TwitterFriendsFragmentViewModel get() {
    // The constructor finishes before any field is assigned, so its body cannot rely on the four
    // injected values.
    TwitterFriendsFragmentViewModel instance = newInstance();
    BaseFriendsFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    TwitterFriendsViewModelMembersInjector.injectTwitterFriendsRepo(instance, twitterFriendsRepoProvider.get());
    TwitterFriendsViewModelMembersInjector.injectTwitterOAuthToken(instance, twitterOAuthTokenProvider.get());
    // The token and secret holders share a type, so their providers must not be swapped in the
    // constructor call.
    TwitterFriendsViewModelMembersInjector.injectTwitterOAuthSecret(instance, twitterOAuthSecretProvider.get());
    return instance;
  }

  /**
   * Returns the bare object without the four fields that get assigns. Callers must inject them
   * before the view model is used.
   */
  public static TwitterFriendsFragmentViewModel newInstance() {
    return new TwitterFriendsFragmentViewModel();
  }
}
