package cool.f3.ui.common.profile;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;

/**
 * Static setters for the fields of the shared profile photos view model, which the view models of
 * the profile edit and profile completion screens extend; their factories call these first.
 */
public final class ProfilePhotosViewModelMembersInjector {
  private ProfilePhotosViewModelMembersInjector() {
  }

  public static void injectUploadFunctions(ProfilePhotosViewModel instance,
      UploadFunctions uploadFunctions) {
    instance.uploadFunctions = uploadFunctions;
  }

  public static void injectApiFunctions(ProfilePhotosViewModel instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Functions(ProfilePhotosViewModel instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectAuthToken(ProfilePhotosViewModel instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }

  public static void injectAlertStateProfilePhotoRemoved(ProfilePhotosViewModel instance,
      Preference<String> alertStateProfilePhotoRemoved) {
    instance.alertStateProfilePhotoRemoved = alertStateProfilePhotoRemoved;
  }

  public static void injectAlertsFunctions(ProfilePhotosViewModel instance,
      AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }
}
