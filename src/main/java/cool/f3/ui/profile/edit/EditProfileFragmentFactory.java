/*
 * Builds a fully wired EditProfileViewModel for Dagger. get() first makes an empty instance
 * through newInstance(), then pushes seventeen dependencies into it: six through
 * ProfilePhotosViewModelMembersInjector and eleven through BaseEditActivityMembersInjector. Each
 * provider is kept unopened until get() runs, so every call to get() asks each provider again and
 * returns a new view model. The constructor's parameter order is what ties each provider to its
 * setter. Swapping two providers of the same type, such as two of the Preference<String> or
 * Preference<Boolean> ones, still compiles but sends a preference to the wrong field.
 */
package cool.f3.ui.profile.edit;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.edit.BaseEditActivityMembersInjector;
import cool.f3.ui.common.profile.ProfilePhotosViewModelMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileFragmentFactory implements Factory<EditProfileViewModel> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<AlertsFunctions> alertsFunctionsProvider;

    private final Provider<UploadFunctions> uploadFunctionsProvider;

    private final Provider<F3Functions> f3FunctionsProvider;

    /**
     * Supplies the Preference<String> passed to injectAuthToken in get(). It has the same type as
     * secondStringPreferenceProvider and lastStringPreferenceProvider, so only its constructor
     * position tells it apart from them.
     */
    private final Provider<Preference<String>> firstStringPreferenceProvider;

    /**
     * Goes to injectAlertStateProfilePhotoRemoved, the last of the
     * ProfilePhotosViewModelMembersInjector setters in get().
     */
    private final Provider<Preference<String>> secondStringPreferenceProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceHProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceIProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceJProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceKProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceLProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceMProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceNProvider;

    private final Provider<Preference<Boolean>> booleanPreferenceOProvider;

    private final Provider<Preference<Boolean>> booleanPreferencePProvider;

    /**
     * Feeds setUserId, the last setter that get() calls.
     */
    private final Provider<Preference<String>> lastStringPreferenceProvider;

    public EditProfileFragmentFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                      Provider<AlertsFunctions> alertsFunctionsProvider,
                                      Provider<UploadFunctions> uploadFunctionsProvider,
                                      Provider<F3Functions> f3FunctionsProvider,
                                      Provider<Preference<String>> firstStringPreferenceProvider,
                                      Provider<Preference<String>> secondStringPreferenceProvider,
                                      Provider<F3Database> f3DatabaseProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceHProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceIProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceJProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceKProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceLProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceMProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceNProvider,
                                      Provider<Preference<Boolean>> booleanPreferenceOProvider,
                                      Provider<Preference<Boolean>> booleanPreferencePProvider,
                                      Provider<Preference<String>> lastStringPreferenceProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.alertsFunctionsProvider = alertsFunctionsProvider;
        this.uploadFunctionsProvider = uploadFunctionsProvider;
        this.f3FunctionsProvider = f3FunctionsProvider;
        this.firstStringPreferenceProvider = firstStringPreferenceProvider;
        this.secondStringPreferenceProvider = secondStringPreferenceProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.booleanPreferenceHProvider = booleanPreferenceHProvider;
        this.booleanPreferenceIProvider = booleanPreferenceIProvider;
        this.booleanPreferenceJProvider = booleanPreferenceJProvider;
        this.booleanPreferenceKProvider = booleanPreferenceKProvider;
        this.booleanPreferenceLProvider = booleanPreferenceLProvider;
        this.booleanPreferenceMProvider = booleanPreferenceMProvider;
        this.booleanPreferenceNProvider = booleanPreferenceNProvider;
        this.booleanPreferenceOProvider = booleanPreferenceOProvider;
        this.booleanPreferencePProvider = booleanPreferencePProvider;
        this.lastStringPreferenceProvider = lastStringPreferenceProvider;
    }

    /**
     * Returns the view model with no dependency set. Its fields stay as the no-argument
     * constructor leaves them until the setters in get() run.
     */
    public static EditProfileViewModel newInstance() {
        return new EditProfileViewModel();
    }

    @Override
    public EditProfileViewModel get() {
        // Construction comes before injection. If any provider's get() throws, the partly wired
        // instance is dropped, because it is never returned.
        EditProfileViewModel instance = newInstance();
        // The ProfilePhotosViewModelMembersInjector setters run first and the
        // BaseEditActivityMembersInjector ones after. Each provider is read exactly once per call.
        ProfilePhotosViewModelMembersInjector.injectApiFunctions(instance, this.apiFunctionsProvider.get());
        ProfilePhotosViewModelMembersInjector.injectAlertsFunctions(instance, this.alertsFunctionsProvider.get());
        ProfilePhotosViewModelMembersInjector.injectUploadFunctions(instance, this.uploadFunctionsProvider.get());
        ProfilePhotosViewModelMembersInjector.injectF3Functions(instance, this.f3FunctionsProvider.get());
        ProfilePhotosViewModelMembersInjector.injectAuthToken(instance, this.firstStringPreferenceProvider.get());
        ProfilePhotosViewModelMembersInjector.injectAlertStateProfilePhotoRemoved(instance, this.secondStringPreferenceProvider.get());
        BaseEditActivityMembersInjector.setF3Database(instance, this.f3DatabaseProvider.get());
        BaseEditActivityMembersInjector.setSettingsAllowAnonymousQuestions(instance, this.booleanPreferenceHProvider.get());
        BaseEditActivityMembersInjector.setSettingsAllowMediaQuestions(instance, this.booleanPreferenceIProvider.get());
        BaseEditActivityMembersInjector.setSettingsPrivateAccount(instance, this.booleanPreferenceJProvider.get());
        BaseEditActivityMembersInjector.setSettingsHideVkontakteConnection(instance, this.booleanPreferenceKProvider.get());
        BaseEditActivityMembersInjector.setSettingsHideMeFromNearby(instance, this.booleanPreferenceLProvider.get());
        BaseEditActivityMembersInjector.setSettingsHideMeFromBffGame(instance, this.booleanPreferenceMProvider.get());
        BaseEditActivityMembersInjector.setSettingsHideMyCity(instance, this.booleanPreferenceNProvider.get());
        BaseEditActivityMembersInjector.setSettingsSpotifyAutoplay(instance, this.booleanPreferenceOProvider.get());
        BaseEditActivityMembersInjector.setSettingsOnlyDirectQuestionsInPersonalInbox(instance, this.booleanPreferencePProvider.get());
        // Only after this last setter does get() hand out the instance, so callers never see it
        // half filled.
        BaseEditActivityMembersInjector.setUserId(instance, this.lastStringPreferenceProvider.get());
        return instance;
    }
}
