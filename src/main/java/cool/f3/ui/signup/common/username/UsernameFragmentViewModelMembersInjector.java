/*
 * Assigns the eight dependencies of a UsernameFragmentViewModel. injectMembers fills an existing
 * instance from the stored providers. The public static setters perform each assignment
 * individually and are also called by UsernameFragmentViewModelFactory after it constructs the
 * view model. The factory calls the setters in the same order as injectMembers, so both routes
 * leave the view model with the same fields set.
 */
package cool.f3.ui.signup.common.username;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import javax.inject.Provider;

public final class UsernameFragmentViewModelMembersInjector implements dagger.MembersInjector<UsernameFragmentViewModel> {
    private final Provider<ApiFunctions> apiProvider;
    private final Provider<F3Database> databaseProvider;
    private final Provider<F3Functions> functionsProvider;
    private final Provider<FriendsFunctions> friendsProvider;
    private final Provider<PymkFunctions> pymkProvider;
    private final Provider<Preference<String>> tokenProvider;
    private final Provider<Preference<String>> referralProvider;
    private final Provider<Preference<String>> userIdProvider;

    /**
     * The eight providers are kept without checks. A null one fails only when injectMembers calls
     * get() on it. The three Preference<String> providers are told apart by position alone.
     */
    public UsernameFragmentViewModelMembersInjector(Provider<ApiFunctions> apiProvider, Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider, Provider<FriendsFunctions> friendsProvider, Provider<PymkFunctions> pymkProvider, Provider<Preference<String>> tokenProvider, Provider<Preference<String>> referralProvider, Provider<Preference<String>> userIdProvider) {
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
    public void injectMembers(UsernameFragmentViewModel instance) {
        // Each setter writes a separate field, so the sequence matters only for the order in which
        // the providers are asked for values.
        injectApiFunctions(instance, apiProvider.get());
        injectDatabase(instance, databaseProvider.get());
        injectFunctions(instance, functionsProvider.get());
        injectFriends(instance, friendsProvider.get());
        injectPymk(instance, pymkProvider.get());
        injectAuthToken(instance, tokenProvider.get());
        injectReferralData(instance, referralProvider.get());
        injectUserId(instance, userIdProvider.get());
    }

    public static void injectApiFunctions(UsernameFragmentViewModel instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    /**
     * Shares its parameter type with injectReferralData and injectUserId, so a preference passed
     * to the wrong one of the three compiles without complaint.
     */
    public static void injectAuthToken(UsernameFragmentViewModel instance, Preference<String> authToken) {
        instance.authToken = authToken;
    }

    public static void injectDatabase(UsernameFragmentViewModel instance, F3Database database) {
        instance.f3Database = database;
    }

    public static void injectFunctions(UsernameFragmentViewModel instance, F3Functions functions) {
        instance.f3Functions = functions;
    }

    /**
     * The FriendsFunctions dependency is what separates this view model's injection from the OAuth
     * one. Removing it here also requires removing the matching call in
     * UsernameFragmentViewModelFactory.
     */
    public static void injectFriends(UsernameFragmentViewModel instance, FriendsFunctions friends) {
        instance.friendsFunctions = friends;
    }

    public static void injectPymk(UsernameFragmentViewModel instance, PymkFunctions pymk) {
        instance.pymkFunctions = pymk;
    }

    public static void injectReferralData(UsernameFragmentViewModel instance, Preference<String> referralData) {
        instance.referralData = referralData;
    }

    /**
     * Stores the user-id preference in userId, the last field written by both injectMembers and
     * the factory.
     */
    public static void injectUserId(UsernameFragmentViewModel instance, Preference<String> userId) {
        instance.userId = userId;
    }
}
