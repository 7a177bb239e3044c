/*
 * Fills the injectable fields of a VKontakteSignUpActivity from sixteen providers. injectMembers
 * resolves each provider once per call and passes the value to the static helpers of the
 * base-class injectors, in order from BaseFragment through SignupBase to OAuthSignupBase. It then
 * sets the three fields declared for this activity through its own static methods. Which provider
 * feeds which target is fixed only by these calls, not by matching names; for example
 * attemptCounter goes to injectPictureHeight and lastUsername to injectUserId.
 */
package app.signup.vkontakte;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences3.Preference;

import app.animation.AnimatorScaleController;
import cool.app.ContentViewProvider;
import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;
import cool.f3.ui.signup.common.SocialSignUpInfo;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;

import javax.inject.Provider;

public final class VKontakteSignUpActivityMembersInjector implements dagger.MembersInjector<VKontakteSignUpActivity> {
    private final Provider<ContentViewProvider> appConfig;

    private final Provider<LocalBroadcastManager> localBroadcastManager;

    private final Provider<AnimatorScaleController> sessionManager;

    private final Provider<InMemory<Integer>> attemptCounter;

    private final Provider<Preference<Boolean>> hasSeenIntro;

    private final Provider<Preference<String>> lastUsername;

    private final Provider<SignUpNavigationController> presenter;

    private final Provider<Preference<Boolean>> skipOnboarding;

    private final Provider<Preference<Boolean>> showNavigationHint;

    private final Provider<AnalyticsFunctions> analytics;

    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    private final Provider<F3ErrorFunctions> errorFunctions;

    private final Provider<Preference<Boolean>> crashReportingEnabled;

    private final Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjector;

    private final Provider<InMemory<String>> accessToken;

    private final Provider<InMemory<SocialSignUpInfo>> signUpState;

    /**
     * Arguments are stored by position. hasSeenIntro, skipOnboarding, showNavigationHint and
     * crashReportingEnabled share the type Provider<Preference<Boolean>>, so swapping them at a
     * call site still compiles but sends each preference to a different target.
     */
    public VKontakteSignUpActivityMembersInjector(Provider<ContentViewProvider> appConfig,
            Provider<LocalBroadcastManager> localBroadcastManager, Provider<AnimatorScaleController> sessionManager,
            Provider<InMemory<Integer>> attemptCounter, Provider<Preference<Boolean>> hasSeenIntro,
            Provider<Preference<String>> lastUsername,
            Provider<SignUpNavigationController> presenter, Provider<Preference<Boolean>> skipOnboarding,
            Provider<Preference<Boolean>> showNavigationHint, Provider<AnalyticsFunctions> analytics,
            Provider<ViewModelProvider.Factory> viewModelFactory, Provider<F3ErrorFunctions> errorFunctions,
            Provider<Preference<Boolean>> crashReportingEnabled, Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjector,
            Provider<InMemory<String>> accessToken,
            Provider<InMemory<SocialSignUpInfo>> signUpState) {
        this.appConfig = appConfig;
        this.localBroadcastManager = localBroadcastManager;
        this.sessionManager = sessionManager;
        this.attemptCounter = attemptCounter;
        this.hasSeenIntro = hasSeenIntro;
        this.lastUsername = lastUsername;
        this.presenter = presenter;
        this.skipOnboarding = skipOnboarding;
        this.showNavigationHint = showNavigationHint;
        this.analytics = analytics;
        this.viewModelFactory = viewModelFactory;
        this.errorFunctions = errorFunctions;
        this.crashReportingEnabled = crashReportingEnabled;
        this.androidInjector = androidInjector;
        this.accessToken = accessToken;
        this.signUpState = signUpState;
    }

    @Override
    public void injectMembers(VKontakteSignUpActivity instance) {
        // Each get() runs at injection time, so whether the activity receives a shared or a fresh
        // instance depends on that provider.
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAppContainer(instance, appConfig.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, sessionManager.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectPictureHeight(instance, attemptCounter.get());
        // crashReportingEnabled is used here, before lastUsername, even though the constructor
        // takes it later; the order of calls does not follow the constructor order.
        cool.f3.ui.common.BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, crashReportingEnabled.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectUserId(instance, lastUsername.get());
        // hasSeenIntro, presenter and skipOnboarding go to the SignupBase helpers injectLoading,
        // injectSignupInfo and injectAccepted, in that order.
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectLoading(instance, hasSeenIntro.get());
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectSignupInfo(instance, presenter.get());
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectAccepted(instance, skipOnboarding.get());
        // showNavigationHint fills injectAutoLogin; the next three pass analytics, the view-model
        // factory and the error functions to their like-named helpers.
        cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectAutoLogin(instance, showNavigationHint.get());
        cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectAnalytics(instance, analytics.get());
        cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        cool.f3.ui.signup.common.oauth.OAuthSignupBaseMembersInjector.injectErrorFunctions(instance, errorFunctions.get());
        // The activity's own fields are set last, after every base-class field, through the static
        // methods below.
        injectAndroidInjector(instance, androidInjector.get());
        injectAccessToken(instance, accessToken.get());
        injectSignUpState(instance, signUpState.get());
    }

    /**
     * Static and public, so a caller can set the field without an injector instance; it writes
     * fragmentDispatchingAndroidInjector directly.
     */
    public static void injectAndroidInjector(VKontakteSignUpActivity instance,
            dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentDispatchingAndroidInjector = androidInjector;
    }

    public static void injectSignUpState(VKontakteSignUpActivity instance,
            InMemory<SocialSignUpInfo> signUpState) {
        // The holder is stored as given, so the activity shares whatever instance the provider
        // returned.
        instance.registerInfo = signUpState;
    }

    public static void injectAccessToken(VKontakteSignUpActivity instance,
            InMemory<String> accessToken) {
        // Stores the holder in vkontakteAccessToken as given, the same way as the other two
        // setters.
        instance.vkontakteAccessToken = accessToken;
    }
}
