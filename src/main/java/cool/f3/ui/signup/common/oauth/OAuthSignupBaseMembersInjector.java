/*
 * Injects every dependency of an OAuthSignupFragment in three layers. injectMembers first hands
 * six values to BaseFragmentMembersInjector. It then reuses SignupBaseMembersInjector's static
 * setters for three more, which requires OAuthSignupFragment to be an ASignupActivity subtype.
 * Finally it sets four fields of its own. The thirteen providers are held for the injector's
 * lifetime, and each is asked for a value once per injectMembers call. A fragment injected twice
 * therefore gets whatever the providers return the second time.
 */
package cool.f3.ui.signup.common.oauth;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.ContentViewProvider;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;

import app.animation.AnimatorScaleController;

import javax.inject.Provider;

public final class OAuthSignupBaseMembersInjector implements dagger.MembersInjector<OAuthSignupFragment> {
    private final Provider<ContentViewProvider> sessionProvider;
    private final Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastManagerProvider;
    private final Provider<AnimatorScaleController> networkProvider;
    private final Provider<InMemory<Integer>> retryCountProvider;
    private final Provider<Preference<Boolean>> showPasswordProvider;
    private final Provider<Preference<String>> loginTokenProvider;
    private final Provider<SignUpNavigationController> signupInfoProvider;
    private final Provider<Preference<Boolean>> termsAcceptedProvider;
    private final Provider<Preference<Boolean>> marketingOptInProvider;
    private final Provider<AnalyticsFunctions> analyticsProvider;
    private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<F3ErrorFunctions> errorProvider;
    private final Provider<Preference<Boolean>> autoLoginProvider;

    /**
     * Four parameters have the type Provider<Preference<Boolean>>: showPassword, termsAccepted,
     * marketingOptIn and autoLogin. Exchanging any two compiles, but moves a flag into another
     * field.
     */
    public OAuthSignupBaseMembersInjector(Provider<ContentViewProvider> sessionProvider, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastManagerProvider, Provider<AnimatorScaleController> networkProvider, Provider<InMemory<Integer>> retryCountProvider, Provider<Preference<Boolean>> showPasswordProvider, Provider<Preference<String>> loginTokenProvider, Provider<SignUpNavigationController> signupInfoProvider, Provider<Preference<Boolean>> termsAcceptedProvider, Provider<Preference<Boolean>> marketingOptInProvider, Provider<AnalyticsFunctions> analyticsProvider, Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, Provider<F3ErrorFunctions> errorProvider, Provider<Preference<Boolean>> autoLoginProvider) {
        this.sessionProvider = sessionProvider;
        this.broadcastManagerProvider = broadcastManagerProvider;
        this.networkProvider = networkProvider;
        this.retryCountProvider = retryCountProvider;
        this.showPasswordProvider = showPasswordProvider;
        this.loginTokenProvider = loginTokenProvider;
        this.signupInfoProvider = signupInfoProvider;
        this.termsAcceptedProvider = termsAcceptedProvider;
        this.marketingOptInProvider = marketingOptInProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorProvider = errorProvider;
        this.autoLoginProvider = autoLoginProvider;
    }

    @Override
    public void injectMembers(OAuthSignupFragment instance) {
        // Here sessionProvider supplies the ContentViewProvider that is passed to
        // injectAppContainer.
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAppContainer(instance, sessionProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, broadcastManagerProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, networkProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectPictureHeight(instance, retryCountProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, marketingOptInProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectUserId(instance, loginTokenProvider.get());
        // Going through SignupBaseMembersInjector instead of repeating its assignments means any
        // change to those three setters also applies to this fragment.
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectLoading(instance, showPasswordProvider.get());
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectSignupInfo(instance, signupInfoProvider.get());
        cool.f3.ui.signup.common.SignupBaseMembersInjector.injectAccepted(instance, termsAcceptedProvider.get());
        // The fragment-specific fields are set last, after every inherited field has been
        // assigned.
        injectAnalytics(instance, analyticsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectErrorFunctions(instance, errorProvider.get());
        injectAutoLogin(instance, autoLoginProvider.get());
    }

    /**
     * Stores the AnalyticsFunctions directly in analyticsFunctions on the fragment, not through a
     * base-class setter.
     */
    public static void injectAnalytics(OAuthSignupFragment instance, AnalyticsFunctions analytics) {
        instance.analyticsFunctions = analytics;
    }

    public static void injectErrorFunctions(OAuthSignupFragment instance, F3ErrorFunctions errorFunctions) {
        instance.f3ErrorFunctions = errorFunctions;
    }

    /**
     * Writes the autoLoginProvider value into userFinishedRegistration, the same field name that
     * UsernameSignupMembersInjector fills from its own autoLoginProvider.
     */
    public static void injectAutoLogin(OAuthSignupFragment instance, Preference<Boolean> autoLogin) {
        instance.userFinishedRegistration = autoLogin;
    }

    /**
     * Gives the fragment the androidx ViewModelProvider.Factory. This injector never creates view
     * models itself.
     */
    public static void injectViewModelFactory(OAuthSignupFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
