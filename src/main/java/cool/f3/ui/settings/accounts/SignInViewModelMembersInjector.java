/*
 * Fills the dependency fields of a LinkedAccountsFragment. The constructor stores one Provider per
 * dependency, and injectMembers resolves them, calling the shared base setters first and then the
 * static methods below. Besides the sign-in objects, ConnectionsFunctions and F3ErrorFunctions, it
 * wires five preference handles into the fragment's connection fields. The numbered setter names
 * count parameters by position rather than naming the target field. Providers are resolved on each
 * injection, not at construction.
 */
package cool.f3.ui.settings.accounts;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * The target type is LinkedAccountsFragment; injectMembers and every static setter accept only
 * that type.
 */
public final class SignInViewModelMembersInjector implements MembersInjector<LinkedAccountsFragment> {
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> loggedInUserProvider;

  private final Provider<InMemory<String>> loggedInUserIdProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CallbackManager> facebookCallbackManagerProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<TwitterAuthClient> twitterAuthClientProvider;

  private final Provider<LoginManager> facebookLoginManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<Preference<String>> preferenceProvider;

  private final Provider<Preference<String>> preferenceProvider2;

  private final Provider<Preference<String>> preferenceProvider3;

  private final Provider<Preference<String>> preferenceProvider4;

  private final Provider<Preference<Long>> longPreferenceProvider;

  private final Provider<Preference<String>> preferenceProvider5;

  /**
   * Arguments are matched by position. The Preference<String> parameters share a type, so a
   * reorder compiles yet writes the wrong connection value. preferenceProvider6 is the single
   * Preference<Long> and lands in longPreferenceProvider.
   */
  public SignInViewModelMembersInjector(Provider<ObjectWatcher> leakCanaryProvider2,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider2,
      Provider<InMemory<String>> loggedInUserProvider2,
      Provider<InMemory<String>> loggedInUserIdProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<CallbackManager> facebookCallbackManagerProvider2,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider2,
      Provider<F3ErrorFunctions> errorFunctionsProvider2,
      Provider<TwitterAuthClient> twitterAuthClientProvider2, Provider<LoginManager> facebookLoginManagerProvider2, Provider<GoogleSignInClient> googleSignInClientProvider2, Provider<Preference<String>> preferenceProvider2, Provider<Preference<String>> preferenceProvider3, Provider<Preference<String>> preferenceProvider4, Provider<Preference<String>> preferenceProvider5, Provider<Preference<Long>> preferenceProvider6, Provider<Preference<String>> preferenceProvider7) {
    this.leakCanaryProvider = leakCanaryProvider2;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider2;
    this.loggedInUserProvider = loggedInUserProvider2;
    this.loggedInUserIdProvider = loggedInUserIdProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider2;
    this.facebookCallbackManagerProvider = facebookCallbackManagerProvider2;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider2;
    this.errorFunctionsProvider = errorFunctionsProvider2;
    this.twitterAuthClientProvider = twitterAuthClientProvider2;
    this.facebookLoginManagerProvider = facebookLoginManagerProvider2;
    this.googleSignInClientProvider = googleSignInClientProvider2;
    // Parameter names run one ahead of the fields: preferenceProvider2 fills preferenceProvider,
    // and so on up to preferenceProvider5 filling preferenceProvider4; preferenceProvider7 then
    // fills preferenceProvider5.
    this.preferenceProvider = preferenceProvider2;
    this.preferenceProvider2 = preferenceProvider3;
    this.preferenceProvider3 = preferenceProvider4;
    this.preferenceProvider4 = preferenceProvider5;
    this.longPreferenceProvider = preferenceProvider6;
    this.preferenceProvider5 = preferenceProvider7;
  }

  @Override
  public void injectMembers(LinkedAccountsFragment instance) {
    // Base setters run first. If any get() throws, the connection preferences set below stay
    // unassigned.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, loggedInUserProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, loggedInUserIdProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // facebookCallbackManagerProvider and facebookLoginManagerProvider feed the fragment's
    // callbackManager and loginManager fields.
    injectCallbackManager(instance, facebookCallbackManagerProvider.get());
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectTwitterAuthClient(instance, twitterAuthClientProvider.get());
    injectLoginManager(instance, facebookLoginManagerProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    // Traced through the setters: preferenceProvider goes to connectionFacebookValue,
    // preferenceProvider2 to connectionGoogleValue, preferenceProvider3 to connectionTwitterValue,
    // longPreferenceProvider to connectionVKontakteValue and preferenceProvider5 to
    // connectionSnapchatUserId.
    injectStringPreference1(instance, preferenceProvider.get());
    injectStringPreference2(instance, preferenceProvider2.get());
    injectStringPreference3(instance, preferenceProvider3.get());
    injectLongPreference(instance, longPreferenceProvider.get());
    injectStringPreference5(instance, preferenceProvider5.get());
  }

  public static void injectCallbackManager(LinkedAccountsFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  /**
   * Numbered by position, not by target: stringPreference1 becomes connectionFacebookValue.
   */
  public static void injectStringPreference1(LinkedAccountsFragment instance,
      Preference<String> stringPreference1) {
    instance.connectionFacebookValue = stringPreference1;
  }

  public static void injectStringPreference2(LinkedAccountsFragment instance,
      Preference<String> stringPreference2) {
    instance.connectionGoogleValue = stringPreference2;
  }

  public static void injectStringPreference3(LinkedAccountsFragment instance,
      Preference<String> stringPreference3) {
    instance.connectionTwitterValue = stringPreference3;
  }

  /**
   * Writes connectionSnapchatUserId from the value injectMembers takes from preferenceProvider5.
   */
  public static void injectStringPreference5(LinkedAccountsFragment instance,
      Preference<String> stringPreference5) {
    instance.connectionSnapchatUserId = stringPreference5;
  }

  /**
   * The only Long-typed preference here; it is stored in connectionVKontakteValue.
   */
  public static void injectLongPreference(LinkedAccountsFragment instance,
      Preference<Long> longPreference) {
    instance.connectionVKontakteValue = longPreference;
  }

  /**
   * Like the setters that follow, this is a direct field write with no null check, so a null
   * argument is stored unchanged.
   */
  public static void injectConnectionsFunctions(LinkedAccountsFragment instance,
      ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }

  public static void injectErrorFunctions(LinkedAccountsFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }

  public static void injectGoogleSignInClient(LinkedAccountsFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectLoginManager(LinkedAccountsFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectTwitterAuthClient(LinkedAccountsFragment instance,
      TwitterAuthClient twitterAuthClient) {
    instance.twitterAuthClient = twitterAuthClient;
  }
}
