/*
 * Assigns the seven dependencies of an OAuthSignupViewModel in two ways. injectMembers fills an
 * existing instance, and the public static setters fill it field by field, which is how
 * OAuthSignupViewModelFactory uses them after constructing the view model. Both paths write the
 * same fields in the same order, so adding a dependency means updating injectMembers and the
 * factory together.
 */
package cool.f3.ui.signup.common.oauth;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

public final class OAuthSignupViewModelMembersInjector implements dagger.MembersInjector<OAuthSignupViewModel> {
    private final Provider<ApiFunctions> apiProvider;
    private final Provider<F3Database> databaseProvider;
    private final Provider<F3Functions> functionsProvider;
    private final Provider<PymkFunctions> pymkProvider;
    private final Provider<Preference<String>> tokenProvider;
    private final Provider<Preference<String>> referralProvider;
    private final Provider<Preference<String>> userIdProvider;

    /**
     * Three parameters share the type Provider<Preference<String>>. Their position alone decides
     * whether a preference lands in authToken, referralData or userId.
     */
    public OAuthSignupViewModelMembersInjector(Provider<ApiFunctions> apiProvider, Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider, Provider<PymkFunctions> pymkProvider, Provider<Preference<String>> tokenProvider, Provider<Preference<String>> referralProvider, Provider<Preference<String>> userIdProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.functionsProvider = functionsProvider;
        this.pymkProvider = pymkProvider;
        this.tokenProvider = tokenProvider;
        this.referralProvider = referralProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(OAuthSignupViewModel instance) {
        // Each get() is called once per injection, so the view model keeps whichever instance the
        // provider returns at that moment.
        injectApiFunctions(instance, apiProvider.get());
        injectDatabase(instance, databaseProvider.get());
        injectFunctions(instance, functionsProvider.get());
        injectPymk(instance, pymkProvider.get());
        injectAuthToken(instance, tokenProvider.get());
        injectReferralData(instance, referralProvider.get());
        injectUserId(instance, userIdProvider.get());
    }

    public static void injectApiFunctions(OAuthSignupViewModel instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    /**
     * authToken, referralData and userId are all Preference<String> fields, so the compiler cannot
     * catch a preference passed to the wrong setter.
     */
    public static void injectAuthToken(OAuthSignupViewModel instance, Preference<String> authToken) {
        instance.authToken = authToken;
    }

    public static void injectDatabase(OAuthSignupViewModel instance, F3Database database) {
        instance.f3Database = database;
    }

    public static void injectFunctions(OAuthSignupViewModel instance, F3Functions functions) {
        instance.f3Functions = functions;
    }

    public static void injectPymk(OAuthSignupViewModel instance, PymkFunctions pymk) {
        instance.pymkFunctions = pymk;
    }

    /**
     * Used both here and by OAuthSignupViewModelFactory.get, so it is the single point where
     * referralData is assigned.
     */
    public static void injectReferralData(OAuthSignupViewModel instance, Preference<String> referralData) {
        instance.referralData = referralData;
    }

    public static void injectUserId(OAuthSignupViewModel instance, Preference<String> userId) {
        instance.userId = userId;
    }
}
