/*
 * Sets the API-functions and F3Functions fields of an EditEmailFragmentViewModel. injectMembers
 * pulls one value from each provider and hands it to a static setter. The view-model factory calls
 * those same setters right after constructing an instance.
 */
package cool.f3.ui.settings.edit.email;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmailFragmentViewModelMembersInjector implements MembersInjector<EditEmailFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  public EditEmailFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Functions> f3FunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
  }

  @Override
  public void injectMembers(EditEmailFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Functions(instance, f3FunctionsProvider.get());
  }

  public static void injectApiFunctions(EditEmailFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Assigns the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectF3Functions(EditEmailFragmentViewModel instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }
}
