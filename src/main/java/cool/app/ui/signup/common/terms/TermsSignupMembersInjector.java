/*
 * Populates a TermsFragment's injected fields once the fragment exists. injectMembers takes one
 * value from each of the seven providers. The first four go to BaseBottomSheetMembersInjector's
 * shared setters and the last three to this class's own static setters. Both Preference<String>
 * providers end up in link fields: tokenProvider in privacyUrl and referralProvider in termsUrl.
 */
package cool.app.ui.signup.common.terms;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.signup.common.SignUpNavigationController;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class TermsSignupMembersInjector implements dagger.MembersInjector<TermsFragment> {
    private final Provider<ObjectWatcher> sessionProvider;
    private final Provider<AnalyticsFunctions> analyticsProvider;
    private final Provider<InMemory<String>> usernameProvider;
    private final Provider<InMemory<String>> emailProvider;
    private final Provider<SignUpNavigationController> signupInfoProvider;
    private final Provider<Preference<String>> tokenProvider;
    private final Provider<Preference<String>> referralProvider;

    /**
     * The two InMemory<String> parameters share a type, and so do the two Preference<String>
     * parameters. Passing them in the wrong order still compiles, but the values are written into
     * each other's fields.
     */
    public TermsSignupMembersInjector(
            Provider<ObjectWatcher> sessionProvider,
            Provider<AnalyticsFunctions> analyticsProvider,
            Provider<InMemory<String>> usernameProvider,
            Provider<InMemory<String>> emailProvider,
            Provider<SignUpNavigationController> signupInfoProvider,
            Provider<Preference<String>> tokenProvider, Provider<Preference<String>> referralProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.usernameProvider = usernameProvider;
        this.emailProvider = emailProvider;
        this.signupInfoProvider = signupInfoProvider;
        this.tokenProvider = tokenProvider;
        this.referralProvider = referralProvider;
    }

    @Override
    public void injectMembers(TermsFragment instance) {
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, sessionProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, usernameProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, emailProvider.get());
        // Each setter writes a different field, so running them after the base setters changes
        // only the order in which the providers are asked, not the final field values.
        injectSignupInfo(instance, signupInfoProvider.get());
        injectLoginToken(instance, tokenProvider.get());
        injectReferralCode(instance, referralProvider.get());
    }

    public static void injectSignupInfo(TermsFragment instance, SignUpNavigationController signupInfo) {
        instance.navigationController = signupInfo;
    }

    /**
     * Writes the tokenProvider value into privacyUrl. The field name, not the parameter name,
     * decides where the value ends up.
     */
    public static void injectLoginToken(TermsFragment instance, Preference<String> loginToken) {
        instance.privacyUrl = loginToken;
    }

    /**
     * Writes the referralProvider value into termsUrl. If the two string preferences were
     * exchanged, privacyUrl and termsUrl would be swapped with no type error.
     */
    public static void injectReferralCode(TermsFragment instance, Preference<String> referralCode) {
        instance.termsUrl = referralCode;
    }
}
