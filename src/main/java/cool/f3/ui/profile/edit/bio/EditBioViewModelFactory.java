/*
 * Creates an EditBioFragmentViewModel and wires it by calling the static setters of
 * EditBioViewModelMembersInjector with values from three providers, in the same order that class's
 * injectMembers uses. Each get() builds a new view model and reads each provider again.
 */
package cool.f3.ui.profile.edit.bio;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBioViewModelFactory implements Factory<EditBioFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<Preference<String>> userIdPreferenceProvider;

    public EditBioViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                   Provider<F3Database> f3DatabaseProvider,
                                   Provider<Preference<String>> userIdPreferenceProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    /**
     * Returns the view model with apiFunctions, f3Database and userId still unset; get() fills
     * them in.
     */
    public static EditBioFragmentViewModel newInstance() {
        return new EditBioFragmentViewModel();
    }

    @Override
    public EditBioFragmentViewModel get() {
        // If a provider throws after this line, the partly filled instance is discarded and never
        // returned.
        EditBioFragmentViewModel instance = newInstance();
        EditBioViewModelMembersInjector.injectApiFunctions(instance, this.apiFunctionsProvider.get());
        EditBioViewModelMembersInjector.injectF3Database(instance, this.f3DatabaseProvider.get());
        EditBioViewModelMembersInjector.injectUserId(instance, this.userIdPreferenceProvider.get());
        return instance;
    }
}
