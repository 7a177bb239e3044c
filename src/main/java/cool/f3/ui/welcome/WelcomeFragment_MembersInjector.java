/*
 * Collects providers for the twenty-eight dependencies of a WelcomeFragment and offers a static
 * setter for each of the fragment's twenty-three own fields. The first five constructor parameters
 * have the same names and types as those EmailSignUpFragment_MembersInjector sends to base-class
 * setters, and none of the static setters here takes them. The setters cover SDK sign-in clients,
 * in-memory token holders, navigation, billing, and Preference values for links and switches. Each
 * setter writes one field directly, so the fragment must keep these fields package-visible with
 * matching types.
 */
package cool.f3.ui.welcome;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import leakcanary.ObjectWatcher;

import app.auth.SignUpResultHandler;

import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.BillingManager;
import cool.f3.ui.common.MainNavigator;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<ObjectWatcher> leakWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsProvider;

  /**
   * Ten providers in this class have the type Provider<InMemory<String>> and differ only by name
   * and constructor position.
   */
  private final Provider<InMemory<String>> facebookTokenProvider;

  private final Provider<InMemory<String>> twitterTokenProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<F3Functions> functionsProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SignUpResultHandler> signUpResultHandlerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<TwitterAuthClient> twitterAuthClientProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * This is a Provider of a Preference<String>. The fragment field set by injectLastLoginProvider
   * has the same name but holds the Preference itself, not a Provider.
   */
  private final Provider<Preference<String>> lastLoginProvider;

  /**
   * Holds a Bundle rather than a String, the only such holder here.
   */
  private final Provider<InMemory<Bundle>> delayedIntentBundleProvider;

  private final Provider<InMemory<String>> facebookAccessTokenProvider;

  private final Provider<InMemory<String>> facebookFlagProvider;

  private final Provider<InMemory<String>> googleAccessTokenProvider;

  private final Provider<InMemory<String>> huaweiIdTokenProvider;

  private final Provider<InMemory<String>> huaweiAccessTokenProvider;

  private final Provider<InMemory<String>> twitterAuthTokenProvider;

  private final Provider<InMemory<String>> twitterAccessTokenProvider;

  private final Provider<InMemory<String>> vKontakteAccessTokenProvider;

  private final Provider<Preference<String>> privacyUrlProvider;

  private final Provider<Preference<String>> termsUrlProvider;

  /**
   * These three Boolean preferences have identical types, so swapping their constructor arguments
   * would compile and change which switch each field reads.
   */
  private final Provider<Preference<Boolean>> altPermissionScreenEnabledProvider;

  private final Provider<Preference<Boolean>> signupWithEmailEnabledProvider;

  private final Provider<Preference<Boolean>> userAllowedToProceedProvider;

  /**
   * With twenty-eight positional parameters, many of the same type, the argument order is the only
   * thing tying each provider to its field, and every caller must follow it exactly.
   */
  public WelcomeFragment_MembersInjector(Provider<ObjectWatcher> leakWatcherProvider,
      Provider<AnalyticsFunctions> analyticsProvider,
      Provider<InMemory<String>> facebookTokenProvider,
      Provider<InMemory<String>> twitterTokenProvider,
      Provider<ViewModelProvider.Factory> lifecycleFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider, Provider<F3Functions> functionsProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SignUpResultHandler> signUpResultHandlerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<TwitterAuthClient> twitterAuthClientProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<LoginManager> loginManagerProvider, Provider<Preference<String>> lastLoginProvider,
      Provider<InMemory<Bundle>> delayedIntentBundleProvider,
      Provider<InMemory<String>> facebookAccessTokenProvider,
      Provider<InMemory<String>> facebookFlagProvider,
      Provider<InMemory<String>> googleAccessTokenProvider,
      Provider<InMemory<String>> huaweiIdTokenProvider,
      Provider<InMemory<String>> huaweiAccessTokenProvider,
      Provider<InMemory<String>> twitterAuthTokenProvider,
      Provider<InMemory<String>> twitterAccessTokenProvider,
      Provider<InMemory<String>> vKontakteAccessTokenProvider,
      Provider<Preference<String>> privacyUrlProvider, Provider<Preference<String>> termsUrlProvider,
      Provider<Preference<Boolean>> altPermissionScreenEnabledProvider,
      Provider<Preference<Boolean>> signupWithEmailEnabledProvider,
      Provider<Preference<Boolean>> userAllowedToProceedProvider) {
    // The constructor only stores providers, and none of them is asked for a value here.
    this.leakWatcherProvider = leakWatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.facebookTokenProvider = facebookTokenProvider;
    this.twitterTokenProvider = twitterTokenProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.functionsProvider = functionsProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.signUpResultHandlerProvider = signUpResultHandlerProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.twitterAuthClientProvider = twitterAuthClientProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.lastLoginProvider = lastLoginProvider;
    this.delayedIntentBundleProvider = delayedIntentBundleProvider;
    this.facebookAccessTokenProvider = facebookAccessTokenProvider;
    this.facebookFlagProvider = facebookFlagProvider;
    this.googleAccessTokenProvider = googleAccessTokenProvider;
    this.huaweiIdTokenProvider = huaweiIdTokenProvider;
    this.huaweiAccessTokenProvider = huaweiAccessTokenProvider;
    this.twitterAuthTokenProvider = twitterAuthTokenProvider;
    this.twitterAccessTokenProvider = twitterAccessTokenProvider;
    this.vKontakteAccessTokenProvider = vKontakteAccessTokenProvider;
    this.privacyUrlProvider = privacyUrlProvider;
    this.termsUrlProvider = termsUrlProvider;
    this.altPermissionScreenEnabledProvider = altPermissionScreenEnabledProvider;
    this.signupWithEmailEnabledProvider = signupWithEmailEnabledProvider;
    this.userAllowedToProceedProvider = userAllowedToProceedProvider;
  }

  /**
   * Like every setter below, this assigns the field and returns, with no null check and no other
   * effect on the fragment.
   */
  public static void injectF3ErrorFunctions(WelcomeFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectF3Functions(WelcomeFragment instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  /**
   * Only stores the reference; no BillingManager method is called here.
   */
  public static void injectBillingManager(WelcomeFragment instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  /**
   * The parameter and field are named huaweiAuthFunctions but typed SignUpResultHandler, matching
   * signUpResultHandlerProvider in the constructor.
   */
  public static void injectHuaweiAuthFunctions(WelcomeFragment instance,
      SignUpResultHandler huaweiAuthFunctions) {
    instance.huaweiAuthFunctions = huaweiAuthFunctions;
  }

  /**
   * GoogleSignInClient, TwitterAuthClient and LoginManager come from the Google, Twitter and
   * Facebook SDKs. Through these setters the fragment receives ready instances rather than
   * constructing them.
   */
  public static void injectGoogleSignInClient(WelcomeFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectTwitterIdentityClient(WelcomeFragment instance,
      TwitterAuthClient twitterIdentityClient) {
    instance.twitterIdentityClient = twitterIdentityClient;
  }

  /**
   * The MainNavigator instance is stored in a field named navigationController.
   */
  public static void injectNavigationController(WelcomeFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectFacebookLoginManager(WelcomeFragment instance,
      LoginManager facebookLoginManager) {
    instance.facebookLoginManager = facebookLoginManager;
  }

  /**
   * Stores a Preference<String> in a field named lastLoginProvider; the value is not a
   * javax.inject.Provider.
   */
  public static void injectLastLoginProvider(WelcomeFragment instance,
      Preference<String> lastLoginProvider) {
    instance.lastLoginProvider = lastLoginProvider;
  }

  public static void injectDelayedIntentBundle(WelcomeFragment instance,
      InMemory<Bundle> delayedIntentBundle) {
    instance.delayedIntentBundle = delayedIntentBundle;
  }

  /**
   * The token setters from here to injectVKontakteAccessToken all take InMemory<String>. Only the
   * method name tells which holder goes to which field, so mixing them up would still compile.
   */
  public static void injectFacebookAccessToken(WelcomeFragment instance,
      InMemory<String> facebookAccessToken) {
    instance.facebookAccessToken = facebookAccessToken;
  }

  /**
   * facebookFlag uses the same InMemory<String> type as the token holders, even though it is named
   * as a flag.
   */
  public static void injectFacebookFlag(WelcomeFragment instance, InMemory<String> facebookFlag) {
    instance.facebookFlag = facebookFlag;
  }

  public static void injectGoogleAccessToken(WelcomeFragment instance,
      InMemory<String> googleAccessToken) {
    instance.googleAccessToken = googleAccessToken;
  }

  /**
   * Huawei gets two separate holders, an ID token and an access token, set by this setter and the
   * next.
   */
  public static void injectHuaweiIdToken(WelcomeFragment instance, InMemory<String> huaweiIdToken) {
    instance.huaweiIdToken = huaweiIdToken;
  }

  public static void injectHuaweiAccessToken(WelcomeFragment instance,
      InMemory<String> huaweiAccessToken) {
    instance.huaweiAccessToken = huaweiAccessToken;
  }

  /**
   * twitterAuthToken and twitterAccessToken are distinct fields with identical types.
   */
  public static void injectTwitterAuthToken(WelcomeFragment instance,
      InMemory<String> twitterAuthToken) {
    instance.twitterAuthToken = twitterAuthToken;
  }

  public static void injectTwitterAccessToken(WelcomeFragment instance,
      InMemory<String> twitterAccessToken) {
    instance.twitterAccessToken = twitterAccessToken;
  }

  public static void injectVKontakteAccessToken(WelcomeFragment instance,
      InMemory<String> vKontakteAccessToken) {
    instance.vKontakteAccessToken = vKontakteAccessToken;
  }

  /**
   * privacyUrl and termsUrl are String preferences like lastLoginProvider, so they too are matched
   * only by name.
   */
  public static void injectPrivacyUrl(WelcomeFragment instance, Preference<String> privacyUrl) {
    instance.privacyUrl = privacyUrl;
  }

  public static void injectTermsUrl(WelcomeFragment instance, Preference<String> termsUrl) {
    instance.termsUrl = termsUrl;
  }

  /**
   * The three Boolean preference setters start here. Each stores the Preference object, so the
   * fragment reads the current value later rather than at injection time.
   */
  public static void injectAltPermissionScreenEnabled(WelcomeFragment instance,
      Preference<Boolean> altPermissionScreenEnabled) {
    instance.altPermissionScreenEnabled = altPermissionScreenEnabled;
  }

  public static void injectSignupWithEmailEnabled(WelcomeFragment instance,
      Preference<Boolean> signupWithEmailEnabled) {
    instance.signupWithEmailEnabled = signupWithEmailEnabled;
  }

  /**
   * Last of the twenty-three setters; userAllowedToProceed is typed Preference<Boolean> like the
   * two fields before it.
   */
  public static void injectUserAllowedToProceed(WelcomeFragment instance,
      Preference<Boolean> userAllowedToProceed) {
    instance.userAllowedToProceed = userAllowedToProceed;
  }
}
