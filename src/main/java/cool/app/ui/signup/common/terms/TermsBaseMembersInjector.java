/*
 * Fills the dependency fields of an AdProvidersFragment after the fragment has been constructed.
 * injectMembers asks each of the five providers for a value once. It passes the first four to the
 * static setters of BaseBottomSheetMembersInjector, which handle the fields that bottom-sheet
 * screens share. The fifth, a Preference<String>, goes through injectReferralData into the
 * fragment's privacyUrl field.
 */
package cool.app.ui.signup.common.terms;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class TermsBaseMembersInjector implements dagger.MembersInjector<AdProvidersFragment> {
    private final Provider<ObjectWatcher> sessionProvider;
    private final Provider<AnalyticsFunctions> analyticsProvider;
    private final Provider<InMemory<String>> usernameProvider;
    private final Provider<InMemory<String>> emailProvider;
    private final Provider<Preference<String>> tokenProvider;

    public TermsBaseMembersInjector(
            Provider<ObjectWatcher> sessionProvider,
            Provider<AnalyticsFunctions> analyticsProvider,
            Provider<InMemory<String>> usernameProvider,
            Provider<InMemory<String>> emailProvider, Provider<Preference<String>> tokenProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.usernameProvider = usernameProvider;
        this.emailProvider = emailProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void injectMembers(AdProvidersFragment instance) {
        // Every get() call is made at injection time, so the provider's binding decides whether
        // this fragment gets a shared instance or a new one.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, sessionProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, usernameProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, emailProvider.get());
        injectReferralData(instance, tokenProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance. It stores the preference in
     * privacyUrl by plain assignment, which requires that field to be visible from this package.
     */
    public static void injectReferralData(AdProvidersFragment instance, Preference<String> referralData) {
        instance.privacyUrl = referralData;
    }
}
