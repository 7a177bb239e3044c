/*
 * Sets the three dependency fields of an existing EditUsernameFragmentViewModel, taking one value
 * from each provider per injectMembers call. EditUsernameFragmentViewModelFactory calls the same
 * public static setters right after constructing a view model. A change to any setter therefore
 * affects both paths.
 */
package cool.f3.ui.settings.edit.username;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUsernameFragmentViewModelMembersInjector implements MembersInjector<EditUsernameFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<Preference<String>> currentUsernameProvider;

  public EditUsernameFragmentViewModelMembersInjector(
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<Preference<String>> currentUsernameProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.currentUsernameProvider = currentUsernameProvider;
  }

  /**
   * Each call reads the providers again. Injecting the same view model twice overwrites its fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(EditUsernameFragmentViewModel instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Functions(instance, f3FunctionsProvider.get());
    setCurrentUsername(instance, currentUsernameProvider.get());
  }

  public static void setApiFunctions(EditUsernameFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Functions(EditUsernameFragmentViewModel instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void setCurrentUsername(EditUsernameFragmentViewModel instance,
      Preference<String> currentUsername) {
    // Writes the field directly, so currentUsername on the view model must stay visible to this
    // package.
    instance.currentUsername = currentUsername;
  }
}
