/*
 * Injects a UsernameFragment. injectMembers gives the four common bottom-sheet values to
 * BaseBottomSheetMembersInjector and the view-model factory to
 * BaseViewModelActivityMembersInjector.setViewModelFactory. It then passes four more values to
 * this class's own static setters. The fragment must therefore be accepted by the setters of both
 * shared injectors.
 */
package cool.f3.ui.signup.common.username;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.common.SocialSignUpInfo;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class UsernameSignupMembersInjector implements dagger.MembersInjector<UsernameFragment> {
    private final Provider<ObjectWatcher> sessionProvider;
    private final Provider<AnalyticsFunctions> analyticsProvider;
    private final Provider<InMemory<String>> usernameProvider;
    private final Provider<InMemory<String>> emailProvider;
    private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<InMemory<SocialSignUpInfo>> signupStepsProvider;
    private final Provider<F3ErrorFunctions> errorProvider;
    private final Provider<SignUpNavigationController> signupInfoProvider;
    private final Provider<Preference<Boolean>> autoLoginProvider;

    /**
     * The two InMemory<String> parameters share a type, so exchanging them compiles but swaps the
     * class-name and screen-name values given to the base setters.
     */
    public UsernameSignupMembersInjector(Provider<ObjectWatcher> sessionProvider, Provider<AnalyticsFunctions> analyticsProvider, Provider<InMemory<String>> usernameProvider, Provider<InMemory<String>> emailProvider, Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, Provider<InMemory<SocialSignUpInfo>> signupStepsProvider, Provider<F3ErrorFunctions> errorProvider, Provider<SignUpNavigationController> signupInfoProvider, Provider<Preference<Boolean>> autoLoginProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.usernameProvider = usernameProvider;
        this.emailProvider = emailProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.signupStepsProvider = signupStepsProvider;
        this.errorProvider = errorProvider;
        this.signupInfoProvider = signupInfoProvider;
        this.autoLoginProvider = autoLoginProvider;
    }

    @Override
    public void injectMembers(UsernameFragment instance) {
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, sessionProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, usernameProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, emailProvider.get());
        // Unlike OAuthSignupBaseMembersInjector, which assigns viewModelFactory itself, this
        // injector passes the factory to a shared base setter.
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSignupSteps(instance, signupStepsProvider.get());
        injectErrorFunctions(instance, errorProvider.get());
        injectSignupInfo(instance, signupInfoProvider.get());
        injectAutoLogin(instance, autoLoginProvider.get());
    }

    public static void injectErrorFunctions(UsernameFragment instance, F3ErrorFunctions errorFunctions) {
        instance.f3ErrorFunctions = errorFunctions;
    }

    /**
     * registerInfo receives the InMemory<SocialSignUpInfo> object that the provider returns, not a
     * SocialSignUpInfo value read out of it.
     */
    public static void injectSignupSteps(UsernameFragment instance, InMemory<SocialSignUpInfo> signupSteps) {
        instance.registerInfo = signupSteps;
    }

    /**
     * Stores the SignUpNavigationController in signUpNavigationController, the same field name
     * that SignupBaseMembersInjector fills on ASignupActivity.
     */
    public static void injectSignupInfo(UsernameFragment instance, SignUpNavigationController signupInfo) {
        instance.signUpNavigationController = signupInfo;
    }

    /**
     * Writes the autoLoginProvider value into userFinishedRegistration, as
     * OAuthSignupBaseMembersInjector does for OAuthSignupFragment.
     */
    public static void injectAutoLogin(UsernameFragment instance, Preference<Boolean> autoLogin) {
        instance.userFinishedRegistration = autoLogin;
    }
}
