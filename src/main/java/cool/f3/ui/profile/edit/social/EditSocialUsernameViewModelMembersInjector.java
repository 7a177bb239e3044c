/*
 * Sets f3Database, apiFunctions and userId on an existing EditSocialUsernameFragmentViewModel.
 * injectMembers reads the three providers, and the static setters, which
 * EditSocialUsernameViewModelFactory also calls, write the fields directly. A field added to the
 * view model therefore needs a setter here and a call in both injectMembers and the factory's
 * get().
 */
package cool.f3.ui.profile.edit.social;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSocialUsernameViewModelMembersInjector implements MembersInjector<EditSocialUsernameFragmentViewModel> {
    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<Preference<String>> userIdPreferenceProvider;

    public EditSocialUsernameViewModelMembersInjector(Provider<F3Database> f3DatabaseProvider,
                                                      Provider<ApiFunctions> apiFunctionsProvider,
                                                      Provider<Preference<String>> userIdPreferenceProvider) {
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    @Override
    public void injectMembers(EditSocialUsernameFragmentViewModel instance) {
        // Database, then API, then user id, the same order as
        // EditSocialUsernameViewModelFactory.get(). Each assignment is independent.
        injectF3Database(instance, f3DatabaseProvider.get());
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectUserId(instance, userIdPreferenceProvider.get());
    }

    public static void injectApiFunctions(EditSocialUsernameFragmentViewModel instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectF3Database(EditSocialUsernameFragmentViewModel instance,
                                         F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    /**
     * Keeps the Preference object rather than its current string, so the view model reads the user
     * id when it needs it.
     */
    public static void injectUserId(EditSocialUsernameFragmentViewModel instance,
                                    Preference<String> userId) {
        instance.userId = userId;
    }
}
