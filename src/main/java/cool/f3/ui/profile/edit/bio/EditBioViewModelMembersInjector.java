/*
 * Sets apiFunctions, f3Database and userId on an existing EditBioFragmentViewModel. injectMembers
 * pulls the values from providers, while the three static setters write the fields directly.
 * EditBioViewModelFactory shares those static setters, so a new field has to be added both to this
 * injectMembers and to that factory's get().
 */
package cool.f3.ui.profile.edit.bio;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBioViewModelMembersInjector implements MembersInjector<EditBioFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<Preference<String>> userIdPreferenceProvider;

    public EditBioViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                           Provider<F3Database> f3DatabaseProvider,
                                           Provider<Preference<String>> userIdPreferenceProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    @Override
    public void injectMembers(EditBioFragmentViewModel instance) {
        // The order here is API, database, user id, matching EditBioViewModelFactory.get(). The
        // three assignments do not depend on each other.
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
        injectUserId(instance, userIdPreferenceProvider.get());
    }

    public static void injectApiFunctions(EditBioFragmentViewModel instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectF3Database(EditBioFragmentViewModel instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    /**
     * Stores the Preference object itself, not its current string, so later reads through userId
     * see the value stored at read time.
     */
    public static void injectUserId(EditBioFragmentViewModel instance, Preference<String> userId) {
        instance.userId = userId;
    }
}
