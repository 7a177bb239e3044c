/*
 * Sets the dependencies of an existing EmailSignUpActivity by pulling one value from each of
 * eleven providers and writing it into the activity. The constructor only stores the providers,
 * and nothing is fetched until injectMembers runs. Each run then calls get() once on every
 * provider. Values go in three layers: first the fields set through BaseFragmentMembersInjector,
 * then those set through SignupBaseMembersInjector, and last the activity's own two fields through
 * the static setters at the bottom.
 */
package cool.f3.ui.signup.email;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.animation.AnimatorScaleController;

import cool.app.ContentViewProvider;
import cool.app.InMemory;
import cool.f3.ui.signup.common.SignUpNavigationController;

import com.f2prateek.rx.preferences3.Preference;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSignUpActivity_MembersInjector implements MembersInjector<EmailSignUpActivity> {
  private final Provider<ContentViewProvider> sessionProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AnimatorScaleController> analyticsProvider;

  private final Provider<InMemory<Integer>> countSubjectProvider;

  private final Provider<Preference<Boolean>> loadingProvider;

  private final Provider<Preference<String>> tokenProvider;

  private final Provider<SignUpNavigationController> presenterProvider;

  private final Provider<Preference<Boolean>> keyboardProvider;

  private final Provider<Preference<Boolean>> networkProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InMemory<EmailRegisterInfo>> eventsProvider;

  /**
   * Arguments bind by position. tokenProvider is the only Preference<String>, but loadingProvider,
   * keyboardProvider and networkProvider are all Preference<Boolean>, so a swapped argument order
   * would still compile.
   */
  public EmailSignUpActivity_MembersInjector(Provider<ContentViewProvider> sessionProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnimatorScaleController> analyticsProvider,
      Provider<InMemory<Integer>> countSubjectProvider, Provider<Preference<Boolean>> loadingProvider,
      Provider<Preference<String>> tokenProvider,
      Provider<SignUpNavigationController> presenterProvider,
      Provider<Preference<Boolean>> keyboardProvider,
      Provider<Preference<Boolean>> networkProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InMemory<EmailRegisterInfo>> eventsProvider) {
    this.sessionProvider = sessionProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.countSubjectProvider = countSubjectProvider;
    this.loadingProvider = loadingProvider;
    this.tokenProvider = tokenProvider;
    this.presenterProvider = presenterProvider;
    this.keyboardProvider = keyboardProvider;
    this.networkProvider = networkProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public void injectMembers(EmailSignUpActivity instance) {
    // Base-class fields are filled before the subclass fields, so everything set through the
    // superclass injectors is in place before the activity's own fields are written.
    cool.f3.ui.common.BaseFragmentMembersInjector.injectAppContainer(instance, sessionProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, analyticsProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectPictureHeight(instance, countSubjectProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, networkProvider.get());
    cool.f3.ui.common.BaseFragmentMembersInjector.injectUserId(instance, tokenProvider.get());
    // loadingProvider feeds injectLoading and keyboardProvider feeds injectAccepted, while
    // networkProvider went to injectIsAgreedToThirdPartyAnalytics above. All three share a type,
    // so these calls alone fix which preference each field receives.
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectLoading(instance, loadingProvider.get());
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectSignupInfo(instance, presenterProvider.get());
    cool.f3.ui.signup.common.SignupBaseMembersInjector.injectAccepted(instance, keyboardProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEvents(instance, eventsProvider.get());
  }

  /**
   * Writes straight into the field, so fragmentDispatchingInjector must be visible in this
   * package. Because the setter is static, other code can call it without an injector instance.
   */
  public static void injectAndroidInjector(EmailSignUpActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentDispatchingInjector = androidInjector;
  }

  /**
   * Stores the InMemory<EmailRegisterInfo> holder as registerInfo. EmailSignUpSubjectFactory
   * produces this same type from the module, and EmailSignUpFragment_MembersInjector hands one to
   * the fragment as well.
   */
  public static void injectEvents(EmailSignUpActivity instance,
      InMemory<EmailRegisterInfo> events) {
    instance.registerInfo = events;
  }
}
