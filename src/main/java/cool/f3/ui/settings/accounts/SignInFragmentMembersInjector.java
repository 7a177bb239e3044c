/*
 * Fills the dependency fields of a SnapchatMigrationFragment. The constructor keeps one Provider
 * per dependency, and injectMembers resolves them in a fixed order. Setters from
 * BaseBottomSheetMembersInjector and BaseViewModelActivityMembersInjector run first, then the
 * static methods below assign the fragment's own fields, including its Facebook, Twitter and
 * Google sign-in objects and three Preference<String> handles. Every injectMembers call runs get()
 * on each provider again, so whether fragments share an object depends on how each provider is
 * bound.
 */
package cool.f3.ui.settings.accounts;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * The target type is SnapchatMigrationFragment. Every static setter here takes that type and
 * writes a field the fragment must expose to this package.
 */
public final class SignInFragmentMembersInjector implements MembersInjector<SnapchatMigrationFragment> {
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> loggedInUserProvider;

  private final Provider<InMemory<String>> loggedInUserIdProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Preference<String>> preferenceProvider;

  private final Provider<Preference<String>> preferenceProvider2;

  private final Provider<Preference<String>> preferenceProvider3;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<TwitterAuthClient> twitterAuthClientProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  /**
   * Arguments are matched by position. The three Preference<String> providers share a type, so
   * their order alone decides which becomes avatarUrl, userId and username.
   */
  public SignInFragmentMembersInjector(Provider<ObjectWatcher> leakCanaryProvider2,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider2,
      Provider<InMemory<String>> loggedInUserProvider2,
      Provider<InMemory<String>> loggedInUserIdProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2, Provider<Picasso> picassoProvider2,
      Provider<Preference<String>> preferenceProvider2,
      Provider<Preference<String>> preferenceProvider3,
      Provider<Preference<String>> preferenceProvider4,
      Provider<CallbackManager> callbackManagerProvider2, Provider<MainNavigator> navigatorProvider2, Provider<ConnectionsFunctions> connectionsFunctionsProvider2, Provider<F3ErrorFunctions> errorFunctionsProvider2, Provider<TwitterAuthClient> twitterAuthClientProvider2, Provider<LoginManager> loginManagerProvider2, Provider<GoogleSignInClient> googleSignInClientProvider2) {
    this.leakCanaryProvider = leakCanaryProvider2;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider2;
    this.loggedInUserProvider = loggedInUserProvider2;
    this.loggedInUserIdProvider = loggedInUserIdProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider2;
    this.picassoProvider = picassoProvider2;
    // Parameter names run one ahead of the fields: preferenceProvider2 fills preferenceProvider
    // (later avatarUrl), preferenceProvider3 fills preferenceProvider2 (userId), and
    // preferenceProvider4 fills preferenceProvider3 (username).
    this.preferenceProvider = preferenceProvider2;
    this.preferenceProvider2 = preferenceProvider3;
    this.preferenceProvider3 = preferenceProvider4;
    this.callbackManagerProvider = callbackManagerProvider2;
    this.navigatorProvider = navigatorProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
    this.errorFunctionsProvider = errorFunctionsProvider2;
    this.twitterAuthClientProvider = twitterAuthClientProvider2;
    this.loginManagerProvider = loginManagerProvider2;
    this.googleSignInClientProvider = googleSignInClientProvider2;
  }

  @Override
  public void injectMembers(SnapchatMigrationFragment instance) {
    // Base setters run first. If a get() throws, every later field, including all the sign-in
    // clients, stays unassigned.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, loggedInUserProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, loggedInUserIdProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectAvatarUrl(instance, preferenceProvider.get());
    injectUserId(instance, preferenceProvider2.get());
    injectUsername(instance, preferenceProvider3.get());
    injectCallbackManager(instance, callbackManagerProvider.get());
    // The MainNavigator is stored in the fragment's navigationController field.
    injectNavigationController(instance, navigatorProvider.get());
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectTwitterAuthClient(instance, twitterAuthClientProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
  }

  /**
   * Stores the preference handle, so the fragment reads the value current at the moment it calls
   * get() on it.
   */
  public static void injectAvatarUrl(SnapchatMigrationFragment instance,
      Preference<String> avatarUrl) {
    instance.avatarUrl = avatarUrl;
  }

  public static void injectCallbackManager(SnapchatMigrationFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectConnectionsFunctions(SnapchatMigrationFragment instance,
      ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }

  /**
   * Direct assignment; there is no null check, so a null argument is stored as is.
   */
  public static void injectErrorFunctions(SnapchatMigrationFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }

  /**
   * The sign-in client setters below only assign, so their order in injectMembers does not affect
   * one another.
   */
  public static void injectGoogleSignInClient(SnapchatMigrationFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectLoginManager(SnapchatMigrationFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectNavigationController(SnapchatMigrationFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPicasso(SnapchatMigrationFragment instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTwitterAuthClient(SnapchatMigrationFragment instance,
      TwitterAuthClient twitterAuthClient) {
    instance.twitterAuthClient = twitterAuthClient;
  }

  /**
   * userId and username take the same type. Swapping them in injectMembers would still compile, so
   * keep them paired with preferenceProvider2 and preferenceProvider3.
   */
  public static void injectUserId(SnapchatMigrationFragment instance, Preference<String> userId) {
    instance.userId = userId;
  }

  public static void injectUsername(SnapchatMigrationFragment instance, Preference<String> username) {
    instance.username = username;
  }
}
