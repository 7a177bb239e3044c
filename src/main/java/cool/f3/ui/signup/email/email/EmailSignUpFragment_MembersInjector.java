/*
 * Fills an EmailSignUpFragment's fields from nine providers. injectMembers first sets the fields
 * owned by its base classes through BaseBottomSheetMembersInjector and
 * BaseViewModelActivityMembersInjector. It then sets the fragment's own four fields through the
 * static setters below. The register-info holder has the same type, InMemory<EmailRegisterInfo>,
 * that EmailSignUpActivity_MembersInjector gives the activity.
 */
package cool.f3.ui.signup.email.email;

import androidx.lifecycle.ViewModelProvider;

import leakcanary.ObjectWatcher;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.email.EmailRegisterInfo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSignUpFragment_MembersInjector implements MembersInjector<EmailSignUpFragment> {
  private final Provider<ObjectWatcher> leakWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsProvider;

  private final Provider<InMemory<String>> facebookTokenProvider;

  private final Provider<InMemory<String>> twitterTokenProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<SignUpNavigationController> presenterProvider;

  private final Provider<InMemory<EmailRegisterInfo>> eventsProvider;

  private final Provider<Preference<Boolean>> loadingProvider;

  /**
   * Positional binding matters here. facebookTokenProvider and twitterTokenProvider are both
   * InMemory<String> providers, so swapping them would compile but exchange the values that reach
   * the two base-class fields.
   */
  public EmailSignUpFragment_MembersInjector(Provider<ObjectWatcher> leakWatcherProvider,
      Provider<AnalyticsFunctions> analyticsProvider,
      Provider<InMemory<String>> facebookTokenProvider,
      Provider<InMemory<String>> twitterTokenProvider,
      Provider<ViewModelProvider.Factory> lifecycleFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<SignUpNavigationController> presenterProvider,
      Provider<InMemory<EmailRegisterInfo>> eventsProvider,
      Provider<Preference<Boolean>> loadingProvider) {
    this.leakWatcherProvider = leakWatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.facebookTokenProvider = facebookTokenProvider;
    this.twitterTokenProvider = twitterTokenProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.presenterProvider = presenterProvider;
    this.eventsProvider = eventsProvider;
    this.loadingProvider = loadingProvider;
  }

  @Override
  public void injectMembers(EmailSignUpFragment instance) {
    // The base-class setters run before the fragment's own ones, following the order from
    // superclass to subclass.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
    // The value from facebookTokenProvider is passed as currentFragmentClassName, and the value
    // from twitterTokenProvider on the next line as currentScreenName.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, facebookTokenProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, twitterTokenProvider.get());
    // This only stores the ViewModelProvider.Factory; nothing is created from it during injection.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleFactoryProvider.get());
    injectF3ErrorFunctions(instance, errorFunctionsProvider.get());
    injectSignUpNavigationController(instance, presenterProvider.get());
    injectRegisterInfo(instance, eventsProvider.get());
    // The Preference<Boolean> from loadingProvider is stored as userFinishedRegistration.
    injectUserFinishedRegistration(instance, loadingProvider.get());
  }

  /**
   * Each static setter assigns one package-visible field and can be called without an injector
   * instance.
   */
  public static void injectF3ErrorFunctions(EmailSignUpFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectRegisterInfo(EmailSignUpFragment instance,
      InMemory<EmailRegisterInfo> registerInfo) {
    instance.registerInfo = registerInfo;
  }

  public static void injectUserFinishedRegistration(EmailSignUpFragment instance,
      Preference<Boolean> userFinishedRegistration) {
    instance.userFinishedRegistration = userFinishedRegistration;
  }

  public static void injectSignUpNavigationController(EmailSignUpFragment instance,
      SignUpNavigationController signUpNavigationController) {
    instance.signUpNavigationController = signUpNavigationController;
  }
}
