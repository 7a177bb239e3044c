/*
 * Assigns all twelve dependencies of a TwitterFriendsFragment when injectMembers is called. Each
 * value is read from its provider at that moment. The bottom sheet and view model factory setters
 * run first, then the shared friends-list setters, then the Twitter auth client and the OAuth
 * token and secret holders. The first nine providers mirror FriendsListFragmentMembersInjector. A
 * field added to the shared base needs a matching provider and setter call here, or Twitter
 * fragments will be left without it.
 */
package cool.f3.ui.search.twitter.friends;

import androidx.lifecycle.ViewModelProvider;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.search.common.friends.FriendsListFragmentMembersInjector;
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Injects a TwitterFriendsFragment. It sets the base fragment fields, the four
 * BaseFriendsFragment fields through FriendsListFragmentMembersInjector, then the
 * TwitterAuthClient and the OAuth token and secret holders.
 */
public final class TwitterFriendsFragmentMembersInjector implements MembersInjector<TwitterFriendsFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Goes to injectCurrentFragmentClassName. It is one of four InMemory<String> providers in this
   * class.
   */
  private final Provider<InMemory<String>> stringSetting1Provider;

  /**
   * Goes to injectCurrentScreenName.
   */
  private final Provider<InMemory<String>> stringSetting2Provider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FriendsAdapter> adapterProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  /**
   * TwitterAuthClient that becomes the fragment's twitterAuthClient field.
   */
  private final Provider<TwitterAuthClient> twitterAuthClientProvider;

  /**
   * The token and secret holders share the InMemory<String> type, so a swapped pair compiles and
   * puts each value in the other's field.
   */
  private final Provider<InMemory<String>> twitterOAuthTokenProvider;

  private final Provider<InMemory<String>> twitterOAuthSecretProvider;

  /**
   * Takes twelve providers in field order. The third, fourth, eleventh and twelfth parameters are
   * all InMemory<String>, so a misordered call is not caught at compile time.
   */
  public TwitterFriendsFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider, Provider<AnalyticsFunctions> analyticsFunctionsProvider, Provider<InMemory<String>> stringSetting1Provider, Provider<InMemory<String>> stringSetting2Provider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FriendsAdapter> adapterProvider, Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<F3ErrorFunctions> f3ErrorFunctionsProvider, Provider<MainNavigator> navigationControllerProvider, Provider<TwitterAuthClient> twitterAuthClientProvider, Provider<InMemory<String>> twitterOAuthTokenProvider, Provider<InMemory<String>> twitterOAuthSecretProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringSetting1Provider = stringSetting1Provider;
    this.stringSetting2Provider = stringSetting2Provider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.twitterAuthClientProvider = twitterAuthClientProvider;
    this.twitterOAuthTokenProvider = twitterOAuthTokenProvider;
    this.twitterOAuthSecretProvider = twitterOAuthSecretProvider;
  }

  @Override
  public void injectMembers(TwitterFriendsFragment instance) {
    // The bottom sheet fields and the view model factory are set first, through the base type
    // injectors.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSetting1Provider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringSetting2Provider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // Uses the generic setters of the shared injector. TwitterFriendsFragment is accepted as a
    // BaseFriendsFragment<T>, so it must extend that base with some FriendsViewModel type.
    FriendsListFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
    FriendsListFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    FriendsListFragmentMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    FriendsListFragmentMembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    // The Twitter-specific fields come last. The view model receives its own token and secret from
    // separate providers, so whether the fragment and the view model hold the same object depends
    // on how those providers are bound.
    injectTwitterAuthClient(instance, twitterAuthClientProvider.get());
    injectTwitterOAuthToken(instance, twitterOAuthTokenProvider.get());
    injectTwitterOAuthSecret(instance, twitterOAuthSecretProvider.get());
  }

  /**
   * These setters are static, so they can be called on a fragment without building this injector.
   */
  public static void injectTwitterAuthClient(TwitterFriendsFragment instance, TwitterAuthClient twitterAuthClient) {
    instance.twitterAuthClient = twitterAuthClient;
  }

  public static void injectTwitterOAuthSecret(TwitterFriendsFragment instance, InMemory<String> twitterOAuthSecret) {
    instance.twitterOAuthSecret = twitterOAuthSecret;
  }

  public static void injectTwitterOAuthToken(TwitterFriendsFragment instance, InMemory<String> twitterOAuthToken) {
    instance.twitterOAuthToken = twitterOAuthToken;
  }
}
