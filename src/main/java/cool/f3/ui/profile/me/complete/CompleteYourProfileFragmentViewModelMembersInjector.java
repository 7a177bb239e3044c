/*
 * Fills the eight dependency fields of a CompleteYourProfileFragmentViewModel that already exists.
 * injectMembers asks every provider once. It first writes the six fields shared with profile photo
 * view models through ProfilePhotosViewModelMembersInjector. It then writes the database and
 * user-id fields through the two static setters below. The factory in this package calls those
 * same static setters after create(), so a new field has to be wired into both.
 */
package cool.f3.ui.profile.me.complete;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.profile.ProfilePhotosViewModelMembersInjector;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteYourProfileFragmentViewModelMembersInjector implements MembersInjector<CompleteYourProfileFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctions;
    
    private final Provider<AlertsFunctions> alertsFunctions;
    
    private final Provider<UploadFunctions> uploadFunctions;
    
    private final Provider<F3Functions> f3Functions;
    
    private final Provider<Preference<String>> userIdLazy;
    
    private final Provider<Preference<String>> authTokenLazy;
    
    private final Provider<F3Database> database;
    
    private final Provider<Preference<String>> userId;
    
    public CompleteYourProfileFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctions,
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
    
    @Override
    public void injectMembers(CompleteYourProfileFragmentViewModel instance) {
        ProfilePhotosViewModelMembersInjector.injectApiFunctions(instance, apiFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectAlertsFunctions(instance, alertsFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectUploadFunctions(instance, uploadFunctions.get());
        ProfilePhotosViewModelMembersInjector.injectF3Functions(instance, f3Functions.get());
        // The userIdLazy value goes into the alert-state field for a removed profile photo; this
        // call, not any field name, fixes that pairing.
        ProfilePhotosViewModelMembersInjector.injectAlertStateProfilePhotoRemoved(instance, userIdLazy.get());
        ProfilePhotosViewModelMembersInjector.injectAuthToken(instance, authTokenLazy.get());
        injectDatabase(instance, database.get());
        injectUserId(instance, userId.get());
    }

    /**
     * Stores the database in the field f3Database; like the other setter it checks nothing and
     * replaces any earlier value.
     */
    public static void injectDatabase(CompleteYourProfileFragmentViewModel instance,
                                      F3Database f3Database) {
        instance.f3Database = f3Database;
    }
    
    /**
     * Keeps the preference wrapper rather than a string, so each read through it returns whatever
     * is stored at that time.
     */
    public static void injectUserId(CompleteYourProfileFragmentViewModel instance, Preference<String> userId) {
        instance.userId = userId;
    }
}
