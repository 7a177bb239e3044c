/*
 * Injects a ReactivateAccountFragment with its navigator, error helper, Google and Twitter sign-in
 * clients, a SignUpResultHandler and a set of InMemory<String> holders. injectMembers pulls a
 * value from each provider it uses, in a fixed order, and routes it to a setter. The object
 * watcher, analytics and view-model factory go through the shared helpers in
 * BaseBottomSheetMembersInjector and BaseViewModelActivityMembersInjector, and everything else
 * goes through this class's static setters. Provider and setter names do not match the fields they
 * fill, so read the setter bodies to see where each value ends up.
 */
package cool.f3.ui.reactivate;

import androidx.lifecycle.ViewModelProvider;

import app.auth.SignUpResultHandler;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ReactivateAccountFragmentMembersInjector implements MembersInjector<ReactivateAccountFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> userStore;

  private final Provider<InMemory<String>> emailStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<MainNavigator> commonDependency;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<GoogleSignInClient> googleSignInClient;

  private final Provider<InMemory<String>> tokenStore;

  private final Provider<InMemory<String>> languageStore;

  private final Provider<TwitterAuthClient> twitterSession;

  private final Provider<InMemory<String>> sessionStore;

  private final Provider<InMemory<String>> messageStore;

  private final Provider<InMemory<String>> nameStore;

  private final Provider<InMemory<String>> optionStore;

  private final Provider<InMemory<String>> prefStore;

  private final Provider<InMemory<String>> questionStore;

  private final Provider<SignUpResultHandler> authProvider;

  /**
   * The constructor only stores the eighteen providers. No get call happens until injectMembers,
   * so building the injector creates none of the dependencies.
   */
  public ReactivateAccountFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> userStore, Provider<InMemory<String>> emailStore,
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<MainNavigator> commonDependency,
      Provider<F3ErrorFunctions> errorFunctions,
      Provider<GoogleSignInClient> googleSignInClient, Provider<InMemory<String>> tokenStore,
      Provider<InMemory<String>> languageStore, Provider<TwitterAuthClient> twitterSession,
      Provider<InMemory<String>> sessionStore, Provider<InMemory<String>> messageStore,
      Provider<InMemory<String>> nameStore, Provider<InMemory<String>> optionStore,
      Provider<InMemory<String>> prefStore, Provider<InMemory<String>> questionStore,
      Provider<SignUpResultHandler> authProvider) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.userStore = userStore;
    this.emailStore = emailStore;
    this.viewModelFactory = viewModelFactory;
    this.commonDependency = commonDependency;
    this.errorFunctions = errorFunctions;
    this.googleSignInClient = googleSignInClient;
    this.tokenStore = tokenStore;
    this.languageStore = languageStore;
    this.twitterSession = twitterSession;
    this.sessionStore = sessionStore;
    this.messageStore = messageStore;
    this.nameStore = nameStore;
    this.optionStore = optionStore;
    this.prefStore = prefStore;
    this.questionStore = questionStore;
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(ReactivateAccountFragment instance) {
    // The same instance is handed to the shared base helpers, so the fragment must fit their
    // parameter types. A change to the fragment's type hierarchy would make these calls fail to
    // compile.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    // userStore fills huaweiIdTokenInMemory and emailStore fills vKontakteAccessTokenInMemory, as
    // the injectUserStore and injectRegionStore bodies show.
    injectUserStore(instance, userStore.get());
    injectRegionStore(instance, emailStore.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectCommonDependency(instance, commonDependency.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectGoogleSignInClient(instance, googleSignInClient.get());
    // tokenStore feeds huaweiAccessTokenInMemory through injectTokenStore.
    injectTokenStore(instance, tokenStore.get());
    injectTwitterSession(instance, twitterSession.get());
    // sessionStore, messageStore and nameStore feed the Snapchat, Facebook and Google access-token
    // holders, in that order.
    injectSessionStore(instance, sessionStore.get());
    injectMessageStore(instance, messageStore.get());
    injectNameStore(instance, nameStore.get());
    // prefStore fills twitterOAuthTokenInMemory and questionStore fills
    // twitterOAuthSecretInMemory. Passing these two providers the other way round in the
    // constructor would put the token in the secret field.
    injectPrefStore(instance, prefStore.get());
    injectQuestionStore(instance, questionStore.get());
    // The SignUpResultHandler from authProvider is stored in huaweiAuthFunctions. If any earlier
    // get call throws, this line and the others after the failing one never run, while the fields
    // already assigned stay set.
    injectAuthFunctions(instance, authProvider.get());
  }

  /**
   * Each static setter below is a single field write with no null check. It can be called directly
   * to inject one field without building the whole injector.
   */
  public static void injectErrorFunctions(ReactivateAccountFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  public static void injectMessageStore(ReactivateAccountFragment instance,
      InMemory<String> messageStore) {
    instance.facebookAccessTokenInMemory = messageStore;
  }

  public static void injectNameStore(ReactivateAccountFragment instance,
      InMemory<String> nameStore) {
    instance.googleAccessTokenInMemory = nameStore;
  }

  public static void injectGoogleSignInClient(ReactivateAccountFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectTokenStore(ReactivateAccountFragment instance,
      InMemory<String> tokenStore) {
    instance.huaweiAccessTokenInMemory = tokenStore;
  }

  public static void injectAuthFunctions(ReactivateAccountFragment instance,
      SignUpResultHandler huaweiAuthFunctions) {
    instance.huaweiAuthFunctions = huaweiAuthFunctions;
  }

  public static void injectUserStore(ReactivateAccountFragment instance,
      InMemory<String> huaweiIdTokenInMemory) {
    instance.huaweiIdTokenInMemory = huaweiIdTokenInMemory;
  }

  /**
   * The MainNavigator is stored in navigationController; the fragment has no field named
   * commonDependency written here.
   */
  public static void injectCommonDependency(ReactivateAccountFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectSessionStore(ReactivateAccountFragment instance,
      InMemory<String> snapchatAccessTokenInMemory) {
    instance.snapchatAccessTokenInMemory = snapchatAccessTokenInMemory;
  }

  public static void injectTwitterSession(ReactivateAccountFragment instance,
      TwitterAuthClient twitterAuthClient) {
    instance.twitterAuthClient = twitterAuthClient;
  }

  public static void injectQuestionStore(ReactivateAccountFragment instance,
      InMemory<String> twitterOAuthSecretInMemory) {
    instance.twitterOAuthSecretInMemory = twitterOAuthSecretInMemory;
  }

  public static void injectPrefStore(ReactivateAccountFragment instance,
      InMemory<String> twitterOAuthTokenInMemory) {
    instance.twitterOAuthTokenInMemory = twitterOAuthTokenInMemory;
  }

  public static void injectRegionStore(ReactivateAccountFragment instance,
      InMemory<String> vKontakteAccessTokenInMemory) {
    instance.vKontakteAccessTokenInMemory = vKontakteAccessTokenInMemory;
  }
}
