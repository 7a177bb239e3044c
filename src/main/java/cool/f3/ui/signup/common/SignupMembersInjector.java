/*
 * Supplies a PermissionsFragment with its dependencies. The first four provider values go through
 * BaseBottomSheetMembersInjector, the same four-value prefix used by the terms and username
 * fragment injectors. This class assigns the remaining three itself: a MainNavigator to
 * navigationController, a Preference<String> to permissionGrantedFlag, and a Preference<Boolean>
 * to userAllowedToProceed.
 */
package cool.f3.ui.signup.common;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class SignupMembersInjector implements dagger.MembersInjector<PermissionsFragment> {
    private final Provider<ObjectWatcher> sessionProvider;
    private final Provider<AnalyticsFunctions> analyticsProvider;
    private final Provider<InMemory<String>> usernameProvider;
    private final Provider<InMemory<String>> emailProvider;
    private final Provider<MainNavigator> navigatorProvider;
    private final Provider<Preference<String>> referralProvider;
    private final Provider<Preference<Boolean>> termsAcceptedProvider;

    /**
     * The two InMemory<String> parameters share a type, so swapping them compiles but writes each
     * value into the other's base field. The same holds for any other pair of identical parameter
     * types.
     */
    public SignupMembersInjector(Provider<ObjectWatcher> sessionProvider, Provider<AnalyticsFunctions> analyticsProvider, Provider<InMemory<String>> usernameProvider, Provider<InMemory<String>> emailProvider, Provider<MainNavigator> navigatorProvider, Provider<Preference<String>> referralProvider, Provider<Preference<Boolean>> termsAcceptedProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.usernameProvider = usernameProvider;
        this.emailProvider = emailProvider;
        this.navigatorProvider = navigatorProvider;
        this.referralProvider = referralProvider;
        this.termsAcceptedProvider = termsAcceptedProvider;
    }

    @Override
    public void injectMembers(PermissionsFragment instance) {
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, sessionProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, usernameProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, emailProvider.get());
        // Each of these three writes sets a separate field, so their order affects only when each
        // provider is asked for its value.
        injectNavigator(instance, navigatorProvider.get());
        injectReferralData(instance, referralProvider.get());
        injectTermsAccepted(instance, termsAcceptedProvider.get());
    }

    /**
     * Receives the referralProvider value but stores it in permissionGrantedFlag.
     */
    public static void injectReferralData(PermissionsFragment instance, Preference<String> referralData) {
        instance.permissionGrantedFlag = referralData;
    }

    /**
     * On this fragment navigationController holds a MainNavigator. On TermsFragment a field with
     * the same name holds a SignUpNavigationController.
     */
    public static void injectNavigator(PermissionsFragment instance, MainNavigator navigator) {
        instance.navigationController = navigator;
    }

    /**
     * Writes the termsAcceptedProvider value into userAllowedToProceed.
     */
    public static void injectTermsAccepted(PermissionsFragment instance, Preference<Boolean> termsAccepted) {
        instance.userAllowedToProceed = termsAccepted;
    }
}
