/*
 * Dagger members injector for GoogleSignUpActivity that fills seventeen dependencies from
 * seventeen providers. injectMembers works in four groups. It sets the shared members through
 * BaseFragmentMembersInjector, then the sign-up members through SignupBaseMembersInjector, then
 * the OAuth members through OAuthSignupBaseMembersInjector. Last come the four Google-specific
 * fields, set by this class's own static methods. Each provider is asked once per injectMembers
 * call. The static setters can also be called on their own.
 */
package ui.signup.google;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.animation.AnimatorScaleController;

import com.f2prateek.rx.preferences3.Preference;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import cool.app.ContentViewProvider;
import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.common.SocialSignUpInfo;
import cool.f3.ui.signup.google.GoogleSignUpActivity;

import javax.inject.Provider;

public final class GoogleSignUpActivityInjector implements dagger.MembersInjector<GoogleSignUpActivity> {
  private final Provider<ContentViewProvider> contentViewProviderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AnimatorScaleController> animatorScaleControllerProvider;

  /**
   * In-memory integer, injected as the picture height.
   */
  private final Provider<InMemory<Integer>> integerInMemoryProvider;

  /**
   * Injected as the loading flag. The boolean provider names follow constructor position, not the
   * field each one fills.
   */
  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * Passed to injectSignupInfo.
   */
  private final Provider<SignUpNavigationController> navigationControllerProvider;

  /**
   * Injected as the accepted flag.
   */
  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  /**
   * Injected as the auto-login flag.
   */
  private final Provider<Preference<Boolean>> thirdBooleanPreferenceProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  /**
   * Injected as the third-party analytics agreement, even though it is declared last among the
   * boolean providers.
   */
  private final Provider<Preference<Boolean>> fourthBooleanPreferenceProvider;

  private final Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  /**
   * Has the same type that GoogleSignUpStateFactory takes as input to build the register info.
   */
  private final Provider<InMemory<String>> googleAccessTokenProvider;

  private final Provider<InMemory<SocialSignUpInfo>> registerInfoProvider;

  /**
   * Several parameters share a generic type, with four Preference<Boolean> among them. Swapping
   * two of them would still compile and inject the wrong value, so argument order must match the
   * field assignments.
   */
  public GoogleSignUpActivityInjector(Provider<ContentViewProvider> contentViewProviderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnimatorScaleController> animatorScaleControllerProvider,
      Provider<InMemory<Integer>> integerInMemoryProvider,
      Provider<Preference<Boolean>> firstBooleanPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<SignUpNavigationController> navigationControllerProvider,
      Provider<Preference<Boolean>> secondBooleanPreferenceProvider,
      Provider<Preference<Boolean>> thirdBooleanPreferenceProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<Preference<Boolean>> fourthBooleanPreferenceProvider,
      Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<InMemory<String>> googleAccessTokenProvider,
      Provider<InMemory<SocialSignUpInfo>> registerInfoProvider) {
    this.contentViewProviderProvider = contentViewProviderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.animatorScaleControllerProvider = animatorScaleControllerProvider;
    this.integerInMemoryProvider = integerInMemoryProvider;
    this.firstBooleanPreferenceProvider = firstBooleanPreferenceProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.secondBooleanPreferenceProvider = secondBooleanPreferenceProvider;
    this.thirdBooleanPreferenceProvider = thirdBooleanPreferenceProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.fourthBooleanPreferenceProvider = fourthBooleanPreferenceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.googleAccessTokenProvider = googleAccessTokenProvider;
    this.registerInfoProvider = registerInfoProvider;
  }

  @Override
  public void injectMembers(GoogleSignUpActivity instance) {
    // Shared group: six members, including the content view provider, which is stored as the app
    // container.
    cool.f3.ui.common.BaseFragmentMembersInjector.injectAppContainer(instance, contentViewProviderProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, animatorScaleControllerProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectPictureHeight(instance, integerInMemoryProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, fourthBooleanPreferenceProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectUserId(instance, stringPreferenceProvider.get());
    // Sign-up group. The navigation controller is passed to injectSignupInfo.
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectLoading(instance, firstBooleanPreferenceProvider.get());
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectSignupInfo(instance, navigationControllerProvider.get());
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectAccepted(instance, secondBooleanPreferenceProvider.get());
    // OAuth group: auto-login flag, analytics, view-model factory and error functions.
    cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectAutoLogin(instance, thirdBooleanPreferenceProvider.get());
    cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectAnalytics(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    // Google-specific fields, assigned directly by the static setters below.
    injectFragmentDispatchingAndroidInjector(instance, androidInjectorProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectGoogleAccessToken(instance, googleAccessTokenProvider.get());
    injectRegisterInfo(instance, registerInfoProvider.get());
  }

  /**
   * Direct field write. GoogleSignUpActivity is in another package, so each field these setters
   * assign has to be public.
   */
  public static void injectFragmentDispatchingAndroidInjector(GoogleSignUpActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentDispatchingAndroidInjector = androidInjector;
  }

  /**
   * Stores the holder object itself, so later changes to the token inside it are visible to the
   * activity.
   */
  public static void injectGoogleAccessToken(GoogleSignUpActivity instance,
      InMemory<String> tokenStream) {
    instance.googleAccessToken = tokenStream;
  }

  public static void injectGoogleSignInClient(GoogleSignUpActivity instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectRegisterInfo(GoogleSignUpActivity instance,
      InMemory<SocialSignUpInfo> stateStream) {
    instance.registerInfo = stateStream;
  }
}
