/*
 * Creates an EditSocialUsernameFragmentViewModel and wires it through the static setters of
 * EditSocialUsernameViewModelMembersInjector. The order is database, API, user id, which differs
 * from the bio factory but matches this package's injectMembers. Each get() returns a new view
 * model and reads each of its three providers once.
 */
package cool.f3.ui.profile.edit.social;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSocialUsernameViewModelFactory implements Factory<EditSocialUsernameFragmentViewModel> {
    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<Preference<String>> userIdPreferenceProvider;

    public EditSocialUsernameViewModelFactory(Provider<F3Database> f3DatabaseProvider,
                                              Provider<ApiFunctions> apiFunctionsProvider,
                                              Provider<Preference<String>> userIdPreferenceProvider) {
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    /**
     * The returned view model has f3Database, apiFunctions and userId unset until get() or the
     * members injector fills them.
     */
    public static EditSocialUsernameFragmentViewModel newInstance() {
        return new EditSocialUsernameFragmentViewModel();
    }

    @Override
    public EditSocialUsernameFragmentViewModel get() {
        // Construction first, then the three setters. A failing provider leaves no partly wired
        // view model behind, because the instance is only returned at the end.
        EditSocialUsernameFragmentViewModel instance = newInstance();
        EditSocialUsernameViewModelMembersInjector.injectF3Database(instance, this.f3DatabaseProvider.get());
        EditSocialUsernameViewModelMembersInjector.injectApiFunctions(instance, this.apiFunctionsProvider.get());
        EditSocialUsernameViewModelMembersInjector.injectUserId(instance, this.userIdPreferenceProvider.get());
        return instance;
    }
}
