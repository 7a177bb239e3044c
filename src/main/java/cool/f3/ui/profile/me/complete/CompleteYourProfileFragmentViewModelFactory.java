/*
 * Builds a ready CompleteYourProfileFragmentViewModel. get() creates an empty instance and fills
 * its eight fields from the stored providers. It uses the same setters in the same order as
 * CompleteYourProfileFragmentViewModelMembersInjector, so both paths leave an instance in the same
 * state. Each call produces a new view model; this class keeps none of its own.
 */
package cool.f3.ui.profile.me.complete;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.profile.ProfilePhotosViewModelMembersInjector;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteYourProfileFragmentViewModelFactory implements Factory<CompleteYourProfileFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctions;
    
    private final Provider<AlertsFunctions> alertsFunctions;
    
    private final Provider<UploadFunctions> uploadFunctions;
    
    private final Provider<F3Functions> f3Functions;
    
    /**
     * Feeds the alertStateProfilePhotoRemoved field through the profile photos injector; get()
     * passes it there, and no user-id field receives it.
     */
    private final Provider<Preference<String>> userIdLazy;
    
    /**
     * Feeds the auth token field set through the shared profile photos injector.
     */
    private final Provider<Preference<String>> authTokenLazy;
    
    private final Provider<F3Database> database;
    
    /**
     * Three providers share the type Preference<String>, so only their constructor positions keep
     * them apart; swapping two still compiles and silently routes values to the wrong fields.
     */
    private final Provider<Preference<String>> userId;
    
    public CompleteYourProfileFragmentViewModelFactory(Provider<ApiFunctions> apiFunctions,
                                                       Provider<AlertsFunctions> alertsFunctions,
                                                       Provider<UploadFunctions> uploadFunctions,
                                                       Provider<F3Functions> f3Functions,
                                                       Provider<Preference<String>> userIdLazy,
                                                       Provider<Preference<String>> authTokenLazy,
                                                       Provider<F3Database> database,
                                                       Provider<Preference<String>> userId) {
        this.apiFunctions = apiFunctions;
        this.alertsFunctions = alertsFunctions;
        this.uploadFunctions = uploadFunctions;
        this.f3Functions = f3Functions;
        this.userIdLazy = userIdLazy;
        this.authTokenLazy = authTokenLazy;
        this.database = database;
        this.userId = userId;
    }
    
    /**
     * Returns an instance with all eight injected fields unset; it must go through get() or the
     * members injector before use.
     */
    public static CompleteYourProfileFragmentViewModel create() {
        return new CompleteYourProfileFragmentViewModel();
    }
    
    @Override
    public CompleteYourProfileFragmentViewModel get() {
        CompleteYourProfileFragmentViewModel instance = create();
        // The six fields from the shared profile photos view model go in first. The two owned by
        // this view model follow, and the instance is returned only after all are set.
        ProfilePhotosViewModelMembersInjector.injectApiFunctions(instance, apiFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectAlertsFunctions(instance, alertsFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectUploadFunctions(instance, uploadFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectF3Functions(instance, f3Functions.get());
        ProfilePhotosViewModelMembersInjector.injectAlertStateProfilePhotoRemoved(instance, userIdLazy.get());
        ProfilePhotosViewModelMembersInjector.injectAuthToken(instance, authTokenLazy.get());
        // These two setters belong to this view model's own injector and cover the fields the
        // shared profile photos setters leave unset.
        CompleteYourProfileFragmentViewModelMembersInjector.injectDatabase(instance, database.get());
        CompleteYourProfileFragmentViewModelMembersInjector.injectUserId(instance, userId.get());
        return instance;
    }
}
