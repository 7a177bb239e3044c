/*
 * Assigns all twelve dependencies of a FacebookFriendsFragment when injectMembers is called. Each
 * value is pulled from its provider at that moment and passed to a static setter. The bottom sheet
 * and view model factory setters run first, then the shared friends-list setters from
 * FriendsListFragmentMembersInjector, then the three setters declared here. The first nine
 * providers match FriendsListFragmentMembersInjector one for one. A field added to the shared base
 * must therefore be added to this constructor and call list as well, or Facebook fragments will be
 * left without it.
 */
package cool.f3.ui.search.facebook.friends;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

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
 * Injects a FacebookFriendsFragment. It sets the base fragment fields, the four shared
 * BaseFriendsFragment fields through FriendsListFragmentMembersInjector, then the Facebook
 * CallbackManager, the LoginManager and the access token holder.
 */
public final class FacebookFriendsFragmentMembersInjector implements MembersInjector<FacebookFriendsFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Goes to injectCurrentFragmentClassName. It has the same InMemory<String> type as the next
   * field and the access token holder.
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
   * Facebook SDK CallbackManager that becomes the fragment's callbackManager field.
   */
  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Access token holder. It shares its InMemory<String> type with the two string settings above,
   * so only its constructor position tells it apart.
   */
  private final Provider<InMemory<String>> facebookAccessTokenProvider;

  /**
   * Takes twelve providers in field order. The third, fourth and twelfth parameters are all
   * InMemory<String>, so a call that puts them in the wrong order still compiles but assigns the
   * wrong holders.
   */
  public FacebookFriendsFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider, Provider<AnalyticsFunctions> analyticsFunctionsProvider, Provider<InMemory<String>> stringSetting1Provider, Provider<InMemory<String>> stringSetting2Provider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FriendsAdapter> adapterProvider, Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<F3ErrorFunctions> f3ErrorFunctionsProvider, Provider<MainNavigator> navigationControllerProvider, Provider<CallbackManager> callbackManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<InMemory<String>> facebookAccessTokenProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringSetting1Provider = stringSetting1Provider;
    this.stringSetting2Provider = stringSetting2Provider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.facebookAccessTokenProvider = facebookAccessTokenProvider;
  }

  @Override
  public void injectMembers(FacebookFriendsFragment instance) {
    // The bottom sheet fields and the view model factory are set first, through the injectors of
    // those base types.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSetting1Provider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringSetting2Provider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // Reuses the generic setters of the shared injector. FacebookFriendsFragment is passed where
    // BaseFriendsFragment<T> is expected, so it must extend that base with some FriendsViewModel
    // type.
    FriendsListFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
    FriendsListFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    FriendsListFragmentMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    FriendsListFragmentMembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    // The Facebook-specific fields come last, each read from its own provider.
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectFacebookAccessToken(instance, facebookAccessTokenProvider.get());
  }

  /**
   * These setters are static, so they can be called on a fragment without building this injector.
   */
  public static void injectCallbackManager(FacebookFriendsFragment instance, CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectFacebookAccessToken(FacebookFriendsFragment instance, InMemory<String> facebookAccessToken) {
    instance.facebookAccessToken = facebookAccessToken;
  }

  public static void injectLoginManager(FacebookFriendsFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
