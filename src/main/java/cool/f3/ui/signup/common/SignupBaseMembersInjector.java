/*
 * Injects the dependencies of ASignupActivity for any sign-up info type T. injectMembers hands six
 * values to BaseFragmentMembersInjector's static setters. It then sets three more through this
 * class's own static setters. OAuthSignupBaseMembersInjector calls those same setters directly
 * instead of assigning the fields itself. T only has to match ASignupActivity<T>; no value of T is
 * read or produced here.
 */
package cool.f3.ui.signup.common;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.ContentViewProvider;
import cool.app.InMemory;

import app.animation.AnimatorScaleController;

import javax.inject.Provider;

/**
 * Writes fields of ASignupActivity by plain assignment. Those fields must stay non-private,
 * because these static methods set them from this package.
 */
public final class SignupBaseMembersInjector<T extends SignUpInfo> implements dagger.MembersInjector<ASignupActivity<T>> {
    private final Provider<ContentViewProvider> loadingProvider;
    private final Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastManagerProvider;
    private final Provider<AnimatorScaleController> networkProvider;
    private final Provider<InMemory<Integer>> errorCountProvider;
    private final Provider<Preference<Boolean>> showPasswordProvider;
    private final Provider<Preference<String>> loginTokenProvider;
    private final Provider<SignUpNavigationController> signupInfoProvider;
    private final Provider<Preference<Boolean>> termsAcceptedProvider;
    /**
     * The pairing of provider to field is set by injectMembers, not by the names. For example,
     * marketingOptInProvider feeds injectIsAgreedToThirdPartyAnalytics and errorCountProvider
     * feeds injectPictureHeight.
     */
    private final Provider<Preference<Boolean>> marketingOptInProvider;

    /**
     * The nine providers are stored as given, without checks. A null provider fails with a
     * NullPointerException only when injectMembers calls get() on it.
     */
    public SignupBaseMembersInjector(Provider<ContentViewProvider> loadingProvider, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastManagerProvider, Provider<AnimatorScaleController> networkProvider, Provider<InMemory<Integer>> errorCountProvider, Provider<Preference<Boolean>> showPasswordProvider, Provider<Preference<String>> loginTokenProvider, Provider<SignUpNavigationController> signupInfoProvider, Provider<Preference<Boolean>> termsAcceptedProvider, Provider<Preference<Boolean>> marketingOptInProvider) {
        this.loadingProvider = loadingProvider;
        this.broadcastManagerProvider = broadcastManagerProvider;
        this.networkProvider = networkProvider;
        this.errorCountProvider = errorCountProvider;
        this.showPasswordProvider = showPasswordProvider;
        this.loginTokenProvider = loginTokenProvider;
        this.signupInfoProvider = signupInfoProvider;
        this.termsAcceptedProvider = termsAcceptedProvider;
        this.marketingOptInProvider = marketingOptInProvider;
    }

    @Override
    public void injectMembers(ASignupActivity<T> instance) {
        // The base-class fields are set first, using the same sequence of six setters that
        // OAuthSignupBaseMembersInjector begins with.
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAppContainer(instance, loadingProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, broadcastManagerProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, networkProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectPictureHeight(instance, errorCountProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, marketingOptInProvider.get());
        cool.f3.ui.common.BaseFragmentMembersInjector.injectUserId(instance, loginTokenProvider.get());
        // These three setters are public and static, so other injectors can assign the same signup
        // fields without building this class.
        injectLoading(instance, showPasswordProvider.get());
        injectSignupInfo(instance, signupInfoProvider.get());
        injectAccepted(instance, termsAcceptedProvider.get());
    }

    /**
     * Writes the showPasswordProvider value into isEuBased. The method is generic so that it
     * accepts an ASignupActivity with any T.
     */
    public static <T extends SignUpInfo> void injectLoading(ASignupActivity<T> instance, Preference<Boolean> loading) {
        instance.isEuBased = loading;
    }

    /**
     * Writes the termsAcceptedProvider value into showLocationPermissionRequest.
     */
    public static <T extends SignUpInfo> void injectAccepted(ASignupActivity<T> instance, Preference<Boolean> accepted) {
        instance.showLocationPermissionRequest = accepted;
    }

    public static <T extends SignUpInfo> void injectSignupInfo(ASignupActivity<T> instance, SignUpNavigationController signupInfo) {
        instance.signUpNavigationController = signupInfo;
    }
}
