/*
 * Builds UsernameFragmentViewModel instances with their eight dependencies in place. get() creates
 * the view model through newViewModel and then calls one static setter of
 * UsernameFragmentViewModelMembersInjector for each provider. The flow matches
 * OAuthSignupViewModelFactory, with one extra dependency, a FriendsFunctions. Each call yields a
 * new view model.
 */
package cool.f3.ui.signup.common.username;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameFragmentViewModelFactory implements Factory<UsernameFragmentViewModel> {
    private final Provider<ApiFunctions> apiProvider;
    private final Provider<F3Database> databaseProvider;
    private final Provider<F3Functions> functionsProvider;
    private final Provider<FriendsFunctions> friendsProvider;
    private final Provider<PymkFunctions> pymkProvider;
    private final Provider<Preference<String>> tokenProvider;
    private final Provider<Preference<String>> referralProvider;
    private final Provider<Preference<String>> userIdProvider;

    /**
     * Parameter order must match the caller's. Three trailing Provider<Preference<String>>
     * arguments feed authToken, referralData and userId by position only.
     */
    public UsernameFragmentViewModelFactory(
            Provider<ApiFunctions> apiProvider,
            Provider<F3Database> databaseProvider,
            Provider<F3Functions> functionsProvider,
            Provider<FriendsFunctions> friendsProvider,
            Provider<PymkFunctions> pymkProvider,
            Provider<Preference<String>> tokenProvider,
            Provider<Preference<String>> referralProvider,
            Provider<Preference<String>> userIdProvider
    ) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.functionsProvider = functionsProvider;
        this.friendsProvider = friendsProvider;
        this.pymkProvider = pymkProvider;
        this.tokenProvider = tokenProvider;
        this.referralProvider = referralProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public UsernameFragmentViewModel get() {
        // Fields stay unset between construction and the last setter call below, so the instance
        // is complete only once get() returns.
        UsernameFragmentViewModel instance = newViewModel();
        UsernameFragmentViewModelMembersInjector.injectApiFunctions(instance, apiProvider.get());
        UsernameFragmentViewModelMembersInjector.injectDatabase(instance, databaseProvider.get());
        UsernameFragmentViewModelMembersInjector.injectFunctions(instance, functionsProvider.get());
        // This setter has no counterpart in OAuthSignupViewModelFactory. It stores the
        // FriendsFunctions in friendsFunctions.
        UsernameFragmentViewModelMembersInjector.injectFriends(instance, friendsProvider.get());
        UsernameFragmentViewModelMembersInjector.injectPymk(instance, pymkProvider.get());
        UsernameFragmentViewModelMembersInjector.injectAuthToken(instance, tokenProvider.get());
        UsernameFragmentViewModelMembersInjector.injectReferralData(instance, referralProvider.get());
        UsernameFragmentViewModelMembersInjector.injectUserId(instance, userIdProvider.get());
        return instance;
    }

    /**
     * Static, so callers can build a bare view model without providers. The result has no
     * dependencies assigned.
     */
    public static UsernameFragmentViewModel newViewModel() {
        return new UsernameFragmentViewModel();
    }
}
