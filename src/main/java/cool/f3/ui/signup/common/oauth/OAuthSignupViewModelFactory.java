/*
 * Creates OAuthSignupViewModel instances with all seven dependencies already set. get() builds a
 * bare instance through newViewModel. It then fills the fields using the static setters of
 * OAuthSignupViewModelMembersInjector, so the field assignments are defined in a single place.
 * Each get() call returns a new view model and asks every provider again.
 */
package cool.f3.ui.signup.common.oauth;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthSignupViewModelFactory implements Factory<OAuthSignupViewModel> {
    private final Provider<ApiFunctions> apiProvider;
    private final Provider<F3Database> databaseProvider;
    private final Provider<F3Functions> functionsProvider;
    private final Provider<PymkFunctions> pymkProvider;
    private final Provider<Preference<String>> tokenProvider;
    private final Provider<Preference<String>> referralProvider;
    private final Provider<Preference<String>> userIdProvider;

    public OAuthSignupViewModelFactory(Provider<ApiFunctions> apiProvider, Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider, Provider<PymkFunctions> pymkProvider, Provider<Preference<String>> tokenProvider, Provider<Preference<String>> referralProvider, Provider<Preference<String>> userIdProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.functionsProvider = functionsProvider;
        this.pymkProvider = pymkProvider;
        this.tokenProvider = tokenProvider;
        this.referralProvider = referralProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public OAuthSignupViewModel get() {
        // The no-argument constructor leaves every dependency unset until the setters below run,
        // so the instance is ready only when get() returns it.
        OAuthSignupViewModel instance = newViewModel();
        OAuthSignupViewModelMembersInjector.injectApiFunctions(instance, apiProvider.get());
        OAuthSignupViewModelMembersInjector.injectDatabase(instance, databaseProvider.get());
        OAuthSignupViewModelMembersInjector.injectFunctions(instance, functionsProvider.get());
        OAuthSignupViewModelMembersInjector.injectPymk(instance, pymkProvider.get());
        // Three setters take a Preference<String>. authToken, referralData and userId each come
        // from their own provider, and putting one in the wrong call is not a type error.
        OAuthSignupViewModelMembersInjector.injectAuthToken(instance, tokenProvider.get());
        OAuthSignupViewModelMembersInjector.injectReferralData(instance, referralProvider.get());
        OAuthSignupViewModelMembersInjector.injectUserId(instance, userIdProvider.get());
        return instance;
    }

    /**
     * Static, so a view model can be built without any providers. The result has none of its
     * dependencies assigned.
     */
    public static OAuthSignupViewModel newViewModel() {
        return new OAuthSignupViewModel();
    }
}
